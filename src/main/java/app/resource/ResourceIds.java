/*
 * Holds fixed integer data and nothing else: several hundred int constants with small non-negative
 * values from 0 to 73, then 143 int arrays of ids named ATTRS_1 through ATTRS_143. The class
 * itself ties no constant to any array. A constant works as a position only in an array whose
 * length is greater than its value, and the id it reaches depends on how that array's entries are
 * ordered. Many constants share a value, and many ids recur across arrays at different positions,
 * so neither a constant's name nor an id marks an entry by itself. There are no methods and no
 * instance state: the class is abstract, so it cannot be created with new, and every field is
 * static and set up once when the class is initialized.
 */
package app.resource;

/**
 * Styleable attribute indexes and the attribute id arrays they index into.
 */
public abstract class ResourceIds
{
  /**
   * Each INDEX field is a constant variable, so its value is copied into every class that reads it
   * when that class is compiled. A changed value here reaches those readers only after they are
   * rebuilt. The value 15 falls inside ATTRS_1, which has 29 entries, and reads 2130969227 there.
   * In the two-entry ATTRS_6 it throws ArrayIndexOutOfBoundsException.
   */
  public static final int INDEX_15_1 = 15;
  /**
   * A position of 39 needs at least 40 entries, and only seven arrays here have that many:
   * ATTRS_19, ATTRS_30, ATTRS_39, ATTRS_40, ATTRS_42, ATTRS_67 and ATTRS_133. In ATTRS_30, whose
   * 42 entries span positions 0 to 41, it reads 2130969772.
   */
  public static final int INDEX_39_1 = 39;
  /**
   * In ATTRS_5, whose six entries span 0 to 5, the value 5 reads the last entry, 2130969987. That
   * same id is also the last entry of ATTRS_1 but sits at position 28 there, so a position worked
   * out for one array cannot be carried over to another array that holds the same id.
   */
  public static final int INDEX_5_1 = 5;
  /**
   * With value 1 this reads the second entry, which is 2130969258 in ATTRS_6. Arrays with a single
   * entry, such as ATTRS_2, ATTRS_3 or ATTRS_25, accept only 0, so 1 throws for them.
   */
  public static final int INDEX_1_1 = 1;
  public static final int INDEX_7_1 = 7;
  /**
   * Equal to INDEX_7_1 just above. Java sees only the value, so the two names are interchangeable
   * wherever a plain int is expected. Using both as case labels in one switch statement does not
   * compile, because the labels are duplicates.
   */
  public static final int INDEX_7_2 = 7;
  public static final int INDEX_20_1 = 20;
  public static final int INDEX_28_1 = 28;
  /**
   * Position 16 shows how near-identical arrays part ways. ATTRS_63 and ATTRS_65 agree on
   * positions 0 to 15, yet position 16 reads 2130970041 in ATTRS_63 and 2130970040 in ATTRS_65.
   */
  public static final int INDEX_16_1 = 16;
  public static final int INDEX_40_1 = 40;
  /**
   * Zero is in range for any array with at least one entry; for ATTRS_2 it reads the only entry,
   * 16842931. ATTRS_4 and ATTRS_14 are empty, so position 0 throws ArrayIndexOutOfBoundsException
   * on either of them.
   */
  public static final int INDEX_0_1 = 0;
  public static final int INDEX_6_1 = 6;
  /**
   * ATTRS_1 and ATTRS_5 hold the same ids at positions 0 and 1. Position 2, however, reads
   * 2130968679 in ATTRS_1 and 2130968901 in ATTRS_5, so a shared start does not mean the later
   * positions match.
   */
  public static final int INDEX_2_1 = 2;
  public static final int INDEX_8_1 = 8;
  public static final int INDEX_8_2 = 8;
  public static final int INDEX_21_1 = 21;
  public static final int INDEX_29_1 = 29;
  public static final int INDEX_17_1 = 17;
  public static final int INDEX_41_1 = 41;
  /**
   * For two-entry arrays such as ATTRS_6, ATTRS_9 and ATTRS_26, 1 is the last valid position.
   * ATTRS_9 at position 1 reads 16843161, the same id that ATTRS_10 and ATTRS_125 hold at position
   * 0.
   */
  public static final int INDEX_1_2 = 1;
  /**
   * In ATTRS_23, position 3 reads 2130969735, the first of the two ids that make up ATTRS_84. That
   * pair recurs at other positions in other arrays, such as 6 and 7 in ATTRS_118.
   */
  public static final int INDEX_3_1 = 3;
  public static final int INDEX_9_1 = 9;
  public static final int INDEX_9_2 = 9;
  public static final int INDEX_22_1 = 22;
  public static final int INDEX_30_1 = 30;
  public static final int INDEX_18_1 = 18;
  /**
   * Another name for 0. Dozens of fields here share that value, INDEX_0_35 among them, so finding
   * every use of position 0 means searching for all of those names, not just one.
   */
  public static final int INDEX_0_2 = 0;
  public static final int INDEX_4_1 = 4;
  public static final int INDEX_10_1 = 10;
  public static final int INDEX_23_1 = 23;
  public static final int INDEX_31_1 = 31;
  public static final int INDEX_19_1 = 19;
  public static final int INDEX_0_3 = 0;
  public static final int INDEX_1_3 = 1;
  public static final int INDEX_6_2 = 6;
  public static final int INDEX_11_1 = 11;
  public static final int INDEX_24_1 = 24;
  public static final int INDEX_32_1 = 32;
  /**
   * A value of 20 needs at least 21 entries. ATTRS_18 has 22, so this reads 2130969881 there.
   * ATTRS_131 holds that same id at position 14, and its 16 entries leave 20 out of range.
   */
  public static final int INDEX_20_2 = 20;
  public static final int INDEX_1_4 = 1;
  public static final int INDEX_2_2 = 2;
  public static final int INDEX_7_3 = 7;
  public static final int INDEX_12_1 = 12;
  public static final int INDEX_2_3 = 2;
  public static final int INDEX_25_1 = 25;
  public static final int INDEX_33_1 = 33;
  public static final int INDEX_0_4 = 0;
  public static final int INDEX_21_2 = 21;
  public static final int INDEX_0_5 = 0;
  public static final int INDEX_2_4 = 2;
  public static final int INDEX_3_2 = 3;
  public static final int INDEX_8_3 = 8;
  /**
   * Position 13 shows what inserted entries do. ATTRS_39 and ATTRS_42 match at positions 0 to 12,
   * but ATTRS_42 then has two extra ids, 16843189 and 16843190. So 13 reads 16843551 in ATTRS_39
   * and 16843189 in ATTRS_42, and the id that ATTRS_39 keeps at 13 sits at 15 in ATTRS_42.
   */
  public static final int INDEX_13_1 = 13;
  public static final int INDEX_3_3 = 3;
  public static final int INDEX_26_1 = 26;
  public static final int INDEX_34_1 = 34;
  public static final int INDEX_1_5 = 1;
  public static final int INDEX_23_2 = 23;
  public static final int INDEX_1_6 = 1;
  public static final int INDEX_3_4 = 3;
  public static final int INDEX_4_2 = 4;
  public static final int INDEX_9_3 = 9;
  public static final int INDEX_14_1 = 14;
  public static final int INDEX_4_3 = 4;
  /**
   * ATTRS_102 has exactly 36 entries, so 35 is its last valid position and reads 2130969997. A
   * value of 36 would already throw for that array.
   */
  public static final int INDEX_35_1 = 35;
  public static final int INDEX_2_5 = 2;
  public static final int INDEX_4_4 = 4;
  public static final int INDEX_5_2 = 5;
  public static final int INDEX_10_2 = 10;
  public static final int INDEX_15_2 = 15;
  public static final int INDEX_5_3 = 5;
  public static final int INDEX_0_6 = 0;
  public static final int INDEX_36_1 = 36;
  public static final int INDEX_3_5 = 3;
  public static final int INDEX_0_7 = 0;
  public static final int INDEX_5_4 = 5;
  public static final int INDEX_6_3 = 6;
  public static final int INDEX_16_2 = 16;
  public static final int INDEX_6_4 = 6;
  public static final int INDEX_1_7 = 1;
  public static final int INDEX_37_1 = 37;
  public static final int INDEX_4_5 = 4;
  public static final int INDEX_1_8 = 1;
  public static final int INDEX_6_5 = 6;
  public static final int INDEX_7_4 = 7;
  public static final int INDEX_17_2 = 17;
  public static final int INDEX_2_6 = 2;
  public static final int INDEX_38_1 = 38;
  public static final int INDEX_5_5 = 5;
  public static final int INDEX_2_7 = 2;
  public static final int INDEX_7_5 = 7;
  public static final int INDEX_8_4 = 8;
  public static final int INDEX_18_2 = 18;
  public static final int INDEX_3_6 = 3;
  public static final int INDEX_39_2 = 39;
  public static final int INDEX_6_6 = 6;
  public static final int INDEX_0_8 = 0;
  public static final int INDEX_8_5 = 8;
  public static final int INDEX_9_4 = 9;
  public static final int INDEX_0_9 = 0;
  public static final int INDEX_19_2 = 19;
  public static final int INDEX_4_6 = 4;
  public static final int INDEX_40_2 = 40;
  public static final int INDEX_7_6 = 7;
  public static final int INDEX_0_10 = 0;
  public static final int INDEX_9_5 = 9;
  public static final int INDEX_10_3 = 10;
  public static final int INDEX_1_9 = 1;
  public static final int INDEX_20_3 = 20;
  public static final int INDEX_0_11 = 0;
  public static final int INDEX_5_6 = 5;
  public static final int INDEX_41_2 = 41;
  public static final int INDEX_8_6 = 8;
  public static final int INDEX_1_10 = 1;
  public static final int INDEX_10_4 = 10;
  public static final int INDEX_11_2 = 11;
  public static final int INDEX_21_3 = 21;
  public static final int INDEX_1_11 = 1;
  public static final int INDEX_6_7 = 6;
  /**
   * A value of 42 equals the length of ATTRS_30, so it is the first position past that array's
   * end. From 42 upward only ATTRS_19, ATTRS_39, ATTRS_40, ATTRS_42, ATTRS_67 and ATTRS_133 are
   * long enough.
   */
  public static final int INDEX_42_1 = 42;
  public static final int INDEX_9_6 = 9;
  public static final int INDEX_0_12 = 0;
  public static final int INDEX_2_8 = 2;
  public static final int INDEX_11_3 = 11;
  public static final int INDEX_12_2 = 12;
  public static final int INDEX_0_13 = 0;
  public static final int INDEX_22_2 = 22;
  public static final int INDEX_2_9 = 2;
  public static final int INDEX_7_7 = 7;
  public static final int INDEX_43_1 = 43;
  public static final int INDEX_10_5 = 10;
  public static final int INDEX_1_12 = 1;
  public static final int INDEX_3_7 = 3;
  public static final int INDEX_12_3 = 12;
  public static final int INDEX_13_2 = 13;
  public static final int INDEX_1_13 = 1;
  public static final int INDEX_23_3 = 23;
  public static final int INDEX_3_8 = 3;
  public static final int INDEX_8_7 = 8;
  public static final int INDEX_44_1 = 44;
  public static final int INDEX_11_4 = 11;
  public static final int INDEX_3_9 = 3;
  public static final int INDEX_4_7 = 4;
  public static final int INDEX_15_3 = 15;
  public static final int INDEX_14_2 = 14;
  public static final int INDEX_24_2 = 24;
  public static final int INDEX_4_8 = 4;
  public static final int INDEX_9_7 = 9;
  public static final int INDEX_45_1 = 45;
  public static final int INDEX_12_4 = 12;
  public static final int INDEX_4_9 = 4;
  public static final int INDEX_5_7 = 5;
  public static final int INDEX_16_3 = 16;
  public static final int INDEX_15_4 = 15;
  public static final int INDEX_25_2 = 25;
  public static final int INDEX_5_8 = 5;
  public static final int INDEX_10_6 = 10;
  public static final int INDEX_46_1 = 46;
  public static final int INDEX_13_3 = 13;
  public static final int INDEX_5_9 = 5;
  public static final int INDEX_6_8 = 6;
  public static final int INDEX_16_4 = 16;
  public static final int INDEX_0_14 = 0;
  public static final int INDEX_26_2 = 26;
  public static final int INDEX_6_9 = 6;
  public static final int INDEX_12_5 = 12;
  public static final int INDEX_47_1 = 47;
  public static final int INDEX_14_3 = 14;
  public static final int INDEX_6_10 = 6;
  public static final int INDEX_7_8 = 7;
  public static final int INDEX_0_15 = 0;
  public static final int INDEX_19_3 = 19;
  public static final int INDEX_1_14 = 1;
  public static final int INDEX_27_1 = 27;
  public static final int INDEX_7_9 = 7;
  public static final int INDEX_14_4 = 14;
  public static final int INDEX_48_1 = 48;
  public static final int INDEX_15_5 = 15;
  public static final int INDEX_7_10 = 7;
  public static final int INDEX_8_8 = 8;
  public static final int INDEX_20_4 = 20;
  public static final int INDEX_2_10 = 2;
  public static final int INDEX_28_2 = 28;
  public static final int INDEX_8_9 = 8;
  public static final int INDEX_49_1 = 49;
  public static final int INDEX_16_5 = 16;
  public static final int INDEX_8_10 = 8;
  public static final int INDEX_9_8 = 9;
  public static final int INDEX_21_4 = 21;
  public static final int INDEX_31_2 = 31;
  public static final int INDEX_9_9 = 9;
  public static final int INDEX_0_16 = 0;
  public static final int INDEX_50_1 = 50;
  public static final int INDEX_17_3 = 17;
  public static final int INDEX_9_10 = 9;
  public static final int INDEX_10_7 = 10;
  public static final int INDEX_0_17 = 0;
  public static final int INDEX_32_2 = 32;
  public static final int INDEX_51_1 = 51;
  public static final int INDEX_18_3 = 18;
  public static final int INDEX_10_8 = 10;
  public static final int INDEX_11_5 = 11;
  public static final int INDEX_0_18 = 0;
  public static final int INDEX_1_15 = 1;
  public static final int INDEX_33_2 = 33;
  public static final int INDEX_0_19 = 0;
  public static final int INDEX_52_1 = 52;
  public static final int INDEX_19_4 = 19;
  public static final int INDEX_11_6 = 11;
  public static final int INDEX_12_6 = 12;
  public static final int INDEX_0_20 = 0;
  public static final int INDEX_1_16 = 1;
  public static final int INDEX_2_11 = 2;
  public static final int INDEX_34_2 = 34;
  public static final int INDEX_1_17 = 1;
  public static final int INDEX_53_1 = 53;
  public static final int INDEX_20_5 = 20;
  public static final int INDEX_12_7 = 12;
  public static final int INDEX_13_4 = 13;
  public static final int INDEX_1_18 = 1;
  public static final int INDEX_2_12 = 2;
  public static final int INDEX_35_2 = 35;
  public static final int INDEX_2_13 = 2;
  public static final int INDEX_54_1 = 54;
  public static final int INDEX_21_5 = 21;
  public static final int INDEX_13_5 = 13;
  public static final int INDEX_14_5 = 14;
  public static final int INDEX_2_14 = 2;
  public static final int INDEX_3_10 = 3;
  public static final int INDEX_3_11 = 3;
  public static final int INDEX_55_1 = 55;
  public static final int INDEX_22_3 = 22;
  public static final int INDEX_14_6 = 14;
  public static final int INDEX_15_6 = 15;
  public static final int INDEX_0_21 = 0;
  public static final int INDEX_4_10 = 4;
  public static final int INDEX_56_1 = 56;
  public static final int INDEX_23_4 = 23;
  public static final int INDEX_15_7 = 15;
  public static final int INDEX_16_6 = 16;
  public static final int INDEX_1_19 = 1;
  public static final int INDEX_1_20 = 1;
  public static final int INDEX_5_10 = 5;
  public static final int INDEX_57_1 = 57;
  public static final int INDEX_24_3 = 24;
  public static final int INDEX_16_7 = 16;
  public static final int INDEX_17_4 = 17;
  public static final int INDEX_2_15 = 2;
  public static final int INDEX_2_16 = 2;
  public static final int INDEX_6_11 = 6;
  public static final int INDEX_58_1 = 58;
  public static final int INDEX_25_3 = 25;
  public static final int INDEX_17_5 = 17;
  public static final int INDEX_18_4 = 18;
  public static final int INDEX_3_12 = 3;
  public static final int INDEX_3_13 = 3;
  public static final int INDEX_7_11 = 7;
  public static final int INDEX_59_1 = 59;
  public static final int INDEX_26_3 = 26;
  public static final int INDEX_18_5 = 18;
  public static final int INDEX_19_5 = 19;
  public static final int INDEX_4_11 = 4;
  public static final int INDEX_4_12 = 4;
  public static final int INDEX_0_22 = 0;
  public static final int INDEX_8_11 = 8;
  public static final int INDEX_60_1 = 60;
  public static final int INDEX_19_6 = 19;
  public static final int INDEX_20_6 = 20;
  public static final int INDEX_5_11 = 5;
  public static final int INDEX_0_23 = 0;
  public static final int INDEX_1_21 = 1;
  public static final int INDEX_9_11 = 9;
  public static final int INDEX_61_1 = 61;
  public static final int INDEX_20_7 = 20;
  public static final int INDEX_21_6 = 21;
  public static final int INDEX_7_12 = 7;
  public static final int INDEX_2_17 = 2;
  public static final int INDEX_10_9 = 10;
  /**
   * No field in the class has the value 62 or 63; after 61 the next value is 64, here. In
   * ATTRS_133, positions 62 and 63 hold the pair 2130969735 and 2130969743 with no name pointing
   * at them, and 64 reads 2130969806.
   */
  public static final int INDEX_64_1 = 64;
  public static final int INDEX_21_7 = 21;
  public static final int INDEX_22_4 = 22;
  public static final int INDEX_8_12 = 8;
  public static final int INDEX_3_14 = 3;
  public static final int INDEX_11_7 = 11;
  public static final int INDEX_65_1 = 65;
  public static final int INDEX_22_5 = 22;
  public static final int INDEX_23_5 = 23;
  public static final int INDEX_9_12 = 9;
  public static final int INDEX_4_13 = 4;
  public static final int INDEX_12_8 = 12;
  public static final int INDEX_66_1 = 66;
  public static final int INDEX_0_24 = 0;
  public static final int INDEX_0_25 = 0;
  public static final int INDEX_23_6 = 23;
  public static final int INDEX_10_10 = 10;
  public static final int INDEX_0_26 = 0;
  public static final int INDEX_5_12 = 5;
  public static final int INDEX_13_6 = 13;
  public static final int INDEX_67_1 = 67;
  public static final int INDEX_1_22 = 1;
  public static final int INDEX_1_23 = 1;
  public static final int INDEX_24_4 = 24;
  public static final int INDEX_0_27 = 0;
  public static final int INDEX_6_12 = 6;
  public static final int INDEX_14_7 = 14;
  public static final int INDEX_68_1 = 68;
  public static final int INDEX_2_18 = 2;
  public static final int INDEX_2_19 = 2;
  public static final int INDEX_25_4 = 25;
  public static final int INDEX_1_24 = 1;
  public static final int INDEX_0_28 = 0;
  public static final int INDEX_0_29 = 0;
  public static final int INDEX_7_13 = 7;
  public static final int INDEX_15_8 = 15;
  public static final int INDEX_69_1 = 69;
  public static final int INDEX_3_15 = 3;
  public static final int INDEX_3_16 = 3;
  public static final int INDEX_26_4 = 26;
  public static final int INDEX_1_25 = 1;
  public static final int INDEX_8_13 = 8;
  public static final int INDEX_16_8 = 16;
  public static final int INDEX_70_1 = 70;
  public static final int INDEX_4_14 = 4;
  public static final int INDEX_4_15 = 4;
  public static final int INDEX_27_2 = 27;
  public static final int INDEX_2_20 = 2;
  public static final int INDEX_0_30 = 0;
  public static final int INDEX_9_13 = 9;
  public static final int INDEX_17_6 = 17;
  public static final int INDEX_71_1 = 71;
  public static final int INDEX_5_13 = 5;
  public static final int INDEX_5_14 = 5;
  public static final int INDEX_28_3 = 28;
  public static final int INDEX_3_17 = 3;
  public static final int INDEX_10_11 = 10;
  public static final int INDEX_18_6 = 18;
  public static final int INDEX_72_1 = 72;
  public static final int INDEX_6_13 = 6;
  public static final int INDEX_6_14 = 6;
  public static final int INDEX_29_2 = 29;
  public static final int INDEX_4_16 = 4;
  public static final int INDEX_11_8 = 11;
  public static final int INDEX_19_7 = 19;
  /**
   * 73 is the largest value among the constants. It is in range only for arrays with at least 74
   * entries: ATTRS_19, ATTRS_39, ATTRS_40, ATTRS_42, ATTRS_67 and ATTRS_133. ATTRS_133 has exactly
   * 74 entries, so there it reads the final entry, 2130969842.
   */
  public static final int INDEX_73_1 = 73;
  public static final int INDEX_7_14 = 7;
  public static final int INDEX_7_15 = 7;
  public static final int INDEX_30_2 = 30;
  public static final int INDEX_5_15 = 5;
  public static final int INDEX_12_9 = 12;
  public static final int INDEX_20_8 = 20;
  public static final int INDEX_8_14 = 8;
  public static final int INDEX_8_15 = 8;
  public static final int INDEX_31_3 = 31;
  public static final int INDEX_6_15 = 6;
  public static final int INDEX_0_31 = 0;
  public static final int INDEX_13_7 = 13;
  public static final int INDEX_21_8 = 21;
  public static final int INDEX_0_32 = 0;
  public static final int INDEX_9_14 = 9;
  public static final int INDEX_32_3 = 32;
  public static final int INDEX_7_16 = 7;
  public static final int INDEX_1_26 = 1;
  public static final int INDEX_1_27 = 1;
  public static final int INDEX_14_8 = 14;
  public static final int INDEX_22_6 = 22;
  public static final int INDEX_1_28 = 1;
  public static final int INDEX_10_12 = 10;
  public static final int INDEX_33_3 = 33;
  public static final int INDEX_0_33 = 0;
  public static final int INDEX_8_16 = 8;
  public static final int INDEX_2_21 = 2;
  public static final int INDEX_2_22 = 2;
  public static final int INDEX_15_9 = 15;
  public static final int INDEX_23_7 = 23;
  public static final int INDEX_2_23 = 2;
  public static final int INDEX_0_34 = 0;
  public static final int INDEX_11_9 = 11;
  public static final int INDEX_34_3 = 34;
  public static final int INDEX_1_29 = 1;
  public static final int INDEX_9_15 = 9;
  public static final int INDEX_3_18 = 3;
  public static final int INDEX_3_19 = 3;
  public static final int INDEX_16_9 = 16;
  public static final int INDEX_24_5 = 24;
  public static final int INDEX_1_30 = 1;
  public static final int INDEX_12_10 = 12;
  public static final int INDEX_35_3 = 35;
  public static final int INDEX_2_24 = 2;
  public static final int INDEX_4_17 = 4;
  public static final int INDEX_4_18 = 4;
  public static final int INDEX_17_7 = 17;
  public static final int INDEX_25_5 = 25;
  public static final int INDEX_2_25 = 2;
  public static final int INDEX_13_8 = 13;
  public static final int INDEX_36_2 = 36;
  public static final int INDEX_3_20 = 3;
  public static final int INDEX_5_16 = 5;
  public static final int INDEX_5_17 = 5;
  public static final int INDEX_18_7 = 18;
  public static final int INDEX_26_5 = 26;
  public static final int INDEX_14_9 = 14;
  public static final int INDEX_37_2 = 37;
  public static final int INDEX_4_19 = 4;
  public static final int INDEX_0_35 = 0;
  public static final int INDEX_6_16 = 6;
  public static final int INDEX_6_17 = 6;
  public static final int INDEX_19_8 = 19;
  /**
   * The constants are not declared in numeric order; the largest value sits in the middle of the
   * list and this last one is 27. In ATTRS_1 it reads 2130969973. ATTRS_20 has exactly 27 entries,
   * so the same value is one past the end there.
   */
  public static final int INDEX_27_3 = 27;

  /**
   * 29 entries, positions 0 to 28, written in ascending order. Each array field is a separate
   * object created once when the class is initialized. An id's position comes only from where it
   * is written: inserting an entry at position 10 would move 2130969221 from 14 to 15. Any name
   * with value 15 would then read 2130969221 instead of 2130969227.
   */
  public static final int ATTRS_1[] =
  {
    2130968671,
    2130968678,
    2130968679,
    2130968986,
    2130968987,
    2130968988,
    2130968989,
    2130968990,
    2130968991,
    2130969032,
    2130969052,
    2130969053,
    2130969087,
    2130969213,
    2130969221,
    2130969227,
    2130969228,
    2130969232,
    2130969252,
    2130969276,
    2130969412,
    2130969619,
    2130969678,
    2130969688,
    2130969689,
    2130969835,
    2130969839,
    2130969973,
    2130969987
  };

  /**
   * A single entry, so 0 is the only valid position. The id 16842931 is also the first entry of
   * the longer arrays ATTRS_44, ATTRS_69 and ATTRS_102.
   */
  public static final int ATTRS_2[] =
  {
    16842931
  };

  /**
   * A single entry, 16843071. The same id sits at position 0 of ATTRS_27 but at position 11 of
   * ATTRS_39, another case of one id appearing at different positions.
   */
  public static final int ATTRS_3[] =
  {
    16843071
  };

  /**
   * Empty, with length 0 and no valid position. Any indexed read throws
   * ArrayIndexOutOfBoundsException, while a for-each loop over it simply does nothing. ATTRS_14 is
   * empty as well, yet the two are distinct objects.
   */
  public static final int ATTRS_4[] =
  {
  };

  public static final int ATTRS_5[] =
  {
    2130968671,
    2130968678,
    2130968901,
    2130969213,
    2130969839,
    2130969987
  };

  public static final int ATTRS_6[] =
  {
    2130969115,
    2130969258
  };

  /**
   * Eight entries, positions 0 to 7, so 7 reads the last entry, 2130969783, and 8 throws. Its
   * first entry, 16842994, also appears at position 1 of both ATTRS_129 and ATTRS_143.
   */
  public static final int ATTRS_7[] =
  {
    16842994,
    2130968749,
    2130968752,
    2130969400,
    2130969401,
    2130969615,
    2130969775,
    2130969783
  };

  /**
   * Holds the same six ids in the same order as ATTRS_124, so any position reads the same id in
   * both. They are still separate objects: Arrays.equals(ATTRS_8, ATTRS_124) is true, while
   * ATTRS_8 == ATTRS_124 is false.
   */
  public static final int ATTRS_8[] =
  {
    16843036,
    16843156,
    16843157,
    16843158,
    16843532,
    16843533
  };

  /**
   * Two entries. The 16843161 at position 1 here is at position 0 of ATTRS_10 and ATTRS_125. The
   * 16842960 at position 0 here also opens ATTRS_123 and ATTRS_143.
   */
  public static final int ATTRS_9[] =
  {
    16842960,
    16843161
  };

  public static final int ATTRS_10[] =
  {
    16843161,
    16843849,
    16843850,
    16843851
  };

  public static final int ATTRS_11[] =
  {
    16842964,
    16843919,
    16844096,
    2130969087,
    2130969116,
    2130969389,
    2130969390,
    2130969391,
    2130969825
  };

  public static final int ATTRS_12[] =
  {
    2130969816,
    2130969817,
    2130969821,
    2130969822
  };

  public static final int ATTRS_13[] =
  {
    2130969384,
    2130969385,
    2130969386
  };

  public static final int ATTRS_14[] =
  {
  };

  public static final int ATTRS_15[] =
  {
    16843033,
    2130969803,
    2130969970,
    2130969971
  };

  public static final int ATTRS_16[] =
  {
    16843074,
    2130969964,
    2130969965,
    2130969966
  };

  public static final int ATTRS_17[] =
  {
    16842804,
    16843117,
    16843118,
    16843119,
    16843120,
    16843666,
    16843667
  };

  /**
   * 22 entries, positions 0 to 21. Its entries at 16, 17, 20 and 21 (2130969188, 2130969197,
   * 2130969881 and 2130969936) are the last four entries of ATTRS_131, at positions 12 to 15
   * there. The same ids therefore sit four to six places apart in the two arrays.
   */
  public static final int ATTRS_18[] =
  {
    16842804,
    2130968664,
    2130968665,
    2130968666,
    2130968667,
    2130968668,
    2130969067,
    2130969068,
    2130969069,
    2130969070,
    2130969072,
    2130969073,
    2130969074,
    2130969075,
    2130969091,
    2130969151,
    2130969188,
    2130969197,
    2130969304,
    2130969393,
    2130969881,
    2130969936
  };

  /**
   * The longest array, with 127 entries at positions 0 to 126, in ascending order. Because of that
   * order, java.util.Arrays.binarySearch(ATTRS_19, id) returns an id's position, or a negative
   * number when the id is absent, as long as any added entries keep the order. The largest INDEX
   * value is 73, so positions 74 to 126 have no named constant.
   */
  public static final int ATTRS_19[] =
  {
    16842839,
    16842926,
    2130968580,
    2130968581,
    2130968582,
    2130968583,
    2130968584,
    2130968585,
    2130968586,
    2130968587,
    2130968588,
    2130968589,
    2130968590,
    2130968591,
    2130968592,
    2130968594,
    2130968595,
    2130968596,
    2130968597,
    2130968598,
    2130968599,
    2130968600,
    2130968601,
    2130968602,
    2130968603,
    2130968604,
    2130968605,
    2130968606,
    2130968607,
    2130968608,
    2130968609,
    2130968610,
    2130968611,
    2130968612,
    2130968617,
    2130968622,
    2130968623,
    2130968624,
    2130968625,
    2130968662,
    2130968722,
    2130968741,
    2130968742,
    2130968743,
    2130968744,
    2130968745,
    2130968754,
    2130968755,
    2130968828,
    2130968839,
    2130968914,
    2130968915,
    2130968916,
    2130968919,
    2130968920,
    2130968921,
    2130968922,
    2130968947,
    2130968949,
    2130968971,
    2130969001,
    2130969048,
    2130969049,
    2130969050,
    2130969055,
    2130969060,
    2130969080,
    2130969081,
    2130969084,
    2130969085,
    2130969086,
    2130969227,
    2130969246,
    2130969396,
    2130969397,
    2130969398,
    2130969399,
    2130969402,
    2130969403,
    2130969404,
    2130969405,
    2130969406,
    2130969407,
    2130969408,
    2130969409,
    2130969410,
    2130969646,
    2130969648,
    2130969649,
    2130969677,
    2130969679,
    2130969698,
    2130969700,
    2130969701,
    2130969702,
    2130969727,
    2130969728,
    2130969729,
    2130969730,
    2130969794,
    2130969795,
    2130969846,
    2130969904,
    2130969906,
    2130969907,
    2130969908,
    2130969910,
    2130969911,
    2130969912,
    2130969913,
    2130969924,
    2130969925,
    2130969990,
    2130969991,
    2130969993,
    2130969994,
    2130970032,
    2130970046,
    2130970047,
    2130970048,
    2130970050,
    2130970051,
    2130970052,
    2130970053,
    2130970054,
    2130970055,
    2130970056
  };

  /**
   * 27 entries, positions 0 to 26. A value of 27 is one past the end here, though the same value
   * is still in range for the 29-entry ATTRS_1.
   */
  public static final int ATTRS_20[] =
  {
    2130968660,
    2130968672,
    2130968682,
    2130968683,
    2130968684,
    2130968685,
    2130968686,
    2130968688,
    2130968689,
    2130968690,
    2130968691,
    2130968692,
    2130968693,
    2130968694,
    2130968695,
    2130968696,
    2130968697,
    2130968698,
    2130969229,
    2130969230,
    2130969303,
    2130969495,
    2130969499,
    2130969625,
    2130969627,
    2130970030,
    2130970031
  };

  public static final int ATTRS_21[] =
  {
    16843065,
    2130969218,
    2130969253,
    2130969553,
    2130969768,
    2130969770,
    2130970002,
    2130970005,
    2130970010
  };

  public static final int ATTRS_22[] =
  {
    2130968621,
    2130968680,
    2130969087,
    2130969136,
    2130969137,
    2130969138,
    2130969139,
    2130969140,
    2130969141,
    2130969142,
    2130969222,
    2130969549,
    2130969618,
    2130969638,
    2130969640,
    2130969641,
    2130969712
  };

  public static final int ATTRS_23[] =
  {
    16843072,
    2130968977,
    2130969270,
    2130969735,
    2130969743
  };

  /**
   * 24 entries. Its first five ids match ATTRS_118 exactly, but position 5 reads 2130968706 here
   * and 2130969003 in ATTRS_118. It also holds seven of the eight ids of ATTRS_61, at positions 14
   * to 20. The one it lacks is 2130969643, which ATTRS_61 keeps at position 6.
   */
  public static final int ATTRS_24[] =
  {
    16843039,
    16843040,
    16843840,
    2130968680,
    2130968705,
    2130968706,
    2130968707,
    2130968708,
    2130968709,
    2130968711,
    2130968712,
    2130968713,
    2130968714,
    2130969206,
    2130969437,
    2130969438,
    2130969439,
    2130969638,
    2130969640,
    2130969641,
    2130969645,
    2130969735,
    2130969743,
    2130969767
  };

  public static final int ATTRS_25[] =
  {
    2130968626
  };

  public static final int ATTRS_26[] =
  {
    2130969697,
    2130969766
  };

  /**
   * 13 entries. Five of them, 2130968992, 2130968993, 2130968995, 2130968996 and 2130968998 at
   * positions 8 to 12, are also in ATTRS_117, at 0, 1, 3, 4 and 6. In ATTRS_117, 2130968994 and
   * 2130968997 fill the gaps between them, so the two arrays differ in spacing as well as offset.
   */
  public static final int ATTRS_27[] =
  {
    16843071,
    16843072,
    2130968758,
    2130968759,
    2130968760,
    2130968762,
    2130968763,
    2130968765,
    2130968992,
    2130968993,
    2130968995,
    2130968996,
    2130968998
  };

  /**
   * 11 entries whose ids run without a gap from 2130968767 to 2130968777, so here the id at
   * position p equals 2130968767 + p; position 10 reads 2130968777. That rule holds only for
   * gap-free arrays such as this one and ATTRS_53.
   */
  public static final int ATTRS_28[] =
  {
    2130968767,
    2130968768,
    2130968769,
    2130968770,
    2130968771,
    2130968772,
    2130968773,
    2130968774,
    2130968775,
    2130968776,
    2130968777
  };

  public static final int ATTRS_29[] =
  {
    16843016,
    2130968825,
    2130968826,
    2130968827
  };

  /**
   * 42 entries, positions 0 to 41. The last entry, 2130969941, is read with a value of 41, and 42
   * is the first value out of range. Positions 37 and 38 hold the same pair of ids as ATTRS_84.
   */
  public static final int ATTRS_30[] =
  {
    16842804,
    16842901,
    16842904,
    16842923,
    16843039,
    16843087,
    16843237,
    2130968831,
    2130968832,
    2130968836,
    2130968837,
    2130968840,
    2130968841,
    2130968842,
    2130968844,
    2130968845,
    2130968846,
    2130968847,
    2130968848,
    2130968849,
    2130968850,
    2130968855,
    2130968856,
    2130968857,
    2130968859,
    2130968894,
    2130968895,
    2130968896,
    2130968897,
    2130968898,
    2130968899,
    2130968900,
    2130969104,
    2130969219,
    2130969234,
    2130969238,
    2130969714,
    2130969735,
    2130969743,
    2130969772,
    2130969926,
    2130969941
  };

  public static final int ATTRS_31[] =
  {
    2130968830,
    2130968851,
    2130968852,
    2130968853,
    2130969731,
    2130969784,
    2130969785
  };

  public static final int ATTRS_32[] =
  {
    2130969254,
    2130969256,
    2130969257
  };

  public static final int ATTRS_33[] =
  {
    2130968890,
    2130968893
  };

  public static final int ATTRS_34[] =
  {
    2130968891,
    2130969469,
    2130969732
  };

  public static final int ATTRS_35[] =
  {
    2130968905,
    2130968906,
    2130968907,
    2130968999,
    2130969118,
    2130969119,
    2130969120,
    2130969121,
    2130969122,
    2130969123,
    2130969124,
    2130969125,
    2130969135,
    2130969199,
    2130969498,
    2130969721,
    2130969723,
    2130969826,
    2130969973,
    2130969975,
    2130969976,
    2130969983,
    2130969986,
    2130969989
  };

  public static final int ATTRS_36[] =
  {
    2130969314,
    2130969315
  };

  public static final int ATTRS_37[] =
  {
    16843173,
    16843551,
    16844359,
    2130968627,
    2130969299
  };

  public static final int ATTRS_38[] =
  {
    16843015,
    2130968746,
    2130968756,
    2130968757
  };

  /**
   * 123 entries, positions 0 to 122. From position 27 onward the ids often rise by one per
   * position, but with gaps: 2130969180 at 48 is followed by 2130969182 at 49. So a position
   * cannot be found by subtracting a starting id, and 54 reads 2130969316.
   */
  public static final int ATTRS_39[] =
  {
    16842948,
    16842960,
    16842972,
    16842996,
    16842997,
    16842999,
    16843000,
    16843001,
    16843002,
    16843039,
    16843040,
    16843071,
    16843072,
    16843551,
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843701,
    16843702,
    16843770,
    16843840,
    2130968632,
    2130968635,
    2130968700,
    2130968701,
    2130968702,
    2130968824,
    2130968981,
    2130968982,
    2130969066,
    2130969168,
    2130969169,
    2130969170,
    2130969171,
    2130969172,
    2130969173,
    2130969174,
    2130969175,
    2130969176,
    2130969177,
    2130969178,
    2130969179,
    2130969180,
    2130969182,
    2130969183,
    2130969184,
    2130969185,
    2130969186,
    2130969316,
    2130969317,
    2130969318,
    2130969319,
    2130969320,
    2130969321,
    2130969322,
    2130969323,
    2130969324,
    2130969325,
    2130969326,
    2130969327,
    2130969328,
    2130969329,
    2130969330,
    2130969331,
    2130969332,
    2130969333,
    2130969334,
    2130969335,
    2130969336,
    2130969337,
    2130969338,
    2130969339,
    2130969340,
    2130969341,
    2130969342,
    2130969343,
    2130969344,
    2130969345,
    2130969346,
    2130969347,
    2130969348,
    2130969349,
    2130969350,
    2130969351,
    2130969352,
    2130969353,
    2130969354,
    2130969355,
    2130969356,
    2130969357,
    2130969358,
    2130969359,
    2130969360,
    2130969361,
    2130969363,
    2130969364,
    2130969365,
    2130969366,
    2130969367,
    2130969368,
    2130969369,
    2130969370,
    2130969371,
    2130969375,
    2130969388,
    2130969603,
    2130969604,
    2130969656,
    2130969663,
    2130969675,
    2130969692,
    2130969693,
    2130969694,
    2130970013,
    2130970015,
    2130970017,
    2130970037
  };

  /**
   * 114 entries, positions 0 to 113. It shares its first entry, 16842948, and many later ids with
   * ATTRS_39. It also has extra ids 16842965 to 16842969 at positions 1 to 5, so shared ids move:
   * 16842972 is at 2 in ATTRS_39 and at 6 here.
   */
  public static final int ATTRS_40[] =
  {
    16842948,
    16842965,
    16842966,
    16842967,
    16842968,
    16842969,
    16842972,
    16842996,
    16842997,
    16842998,
    16842999,
    16843000,
    16843001,
    16843002,
    16843039,
    16843040,
    16843071,
    16843072,
    16843699,
    16843700,
    16843701,
    16843702,
    16843840,
    16844091,
    16844092,
    2130968700,
    2130968701,
    2130968702,
    2130968824,
    2130968879,
    2130968880,
    2130968881,
    2130968882,
    2130968883,
    2130968978,
    2130968981,
    2130968982,
    2130969168,
    2130969169,
    2130969170,
    2130969171,
    2130969172,
    2130969173,
    2130969174,
    2130969175,
    2130969176,
    2130969177,
    2130969178,
    2130969179,
    2130969180,
    2130969182,
    2130969183,
    2130969184,
    2130969185,
    2130969186,
    2130969307,
    2130969316,
    2130969317,
    2130969318,
    2130969319,
    2130969320,
    2130969321,
    2130969322,
    2130969323,
    2130969324,
    2130969325,
    2130969326,
    2130969327,
    2130969328,
    2130969329,
    2130969330,
    2130969331,
    2130969332,
    2130969333,
    2130969334,
    2130969335,
    2130969336,
    2130969337,
    2130969338,
    2130969339,
    2130969340,
    2130969341,
    2130969342,
    2130969343,
    2130969344,
    2130969345,
    2130969346,
    2130969347,
    2130969348,
    2130969349,
    2130969350,
    2130969351,
    2130969352,
    2130969353,
    2130969354,
    2130969355,
    2130969356,
    2130969357,
    2130969358,
    2130969359,
    2130969360,
    2130969361,
    2130969363,
    2130969364,
    2130969365,
    2130969366,
    2130969367,
    2130969368,
    2130969369,
    2130969370,
    2130969371,
    2130969375,
    2130969383,
    2130969388
  };

  public static final int ATTRS_41[] =
  {
    2130968984,
    2130969667
  };

  /**
   * 121 entries, positions 0 to 120. Beyond the two extra ids at 13 and 14, it lacks 2130969334
   * and 2130969357, which ATTRS_39 includes. The offset between matching ids in the two arrays
   * therefore changes again further along.
   */
  public static final int ATTRS_42[] =
  {
    16842948,
    16842960,
    16842972,
    16842996,
    16842997,
    16842999,
    16843000,
    16843001,
    16843002,
    16843039,
    16843040,
    16843071,
    16843072,
    16843189,
    16843190,
    16843551,
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843701,
    16843702,
    16843770,
    16843840,
    2130968576,
    2130968632,
    2130968635,
    2130968700,
    2130968701,
    2130968702,
    2130968824,
    2130968981,
    2130968982,
    2130969047,
    2130969066,
    2130969168,
    2130969169,
    2130969170,
    2130969171,
    2130969172,
    2130969173,
    2130969174,
    2130969175,
    2130969176,
    2130969177,
    2130969178,
    2130969179,
    2130969180,
    2130969182,
    2130969183,
    2130969184,
    2130969185,
    2130969186,
    2130969316,
    2130969317,
    2130969318,
    2130969319,
    2130969320,
    2130969321,
    2130969322,
    2130969323,
    2130969324,
    2130969325,
    2130969326,
    2130969327,
    2130969328,
    2130969329,
    2130969330,
    2130969331,
    2130969332,
    2130969333,
    2130969335,
    2130969336,
    2130969337,
    2130969338,
    2130969339,
    2130969340,
    2130969341,
    2130969342,
    2130969343,
    2130969344,
    2130969345,
    2130969346,
    2130969347,
    2130969348,
    2130969349,
    2130969350,
    2130969351,
    2130969352,
    2130969353,
    2130969354,
    2130969355,
    2130969356,
    2130969358,
    2130969359,
    2130969360,
    2130969361,
    2130969363,
    2130969364,
    2130969365,
    2130969366,
    2130969367,
    2130969368,
    2130969369,
    2130969370,
    2130969371,
    2130969375,
    2130969388,
    2130969603,
    2130969604,
    2130969656,
    2130969663,
    2130969675,
    2130969694,
    2130970015,
    2130970017
  };

  public static final int ATTRS_43[] =
  {
    2130969298,
    2130969824
  };

  public static final int ATTRS_44[] =
  {
    16842931,
    2130969310,
    2130969311,
    2130969313,
    2130969362,
    2130969373,
    2130969374
  };

  public static final int ATTRS_45[] =
  {
    2130968659,
    2130969026,
    2130969027,
    2130969028,
    2130969029,
    2130969030,
    2130969031,
    2130969033,
    2130969034,
    2130969035,
    2130969551
  };

  public static final int ATTRS_46[] =
  {
    2130968640,
    2130968641,
    2130968699,
    2130968913,
    2130969071,
    2130969205,
    2130969793,
    2130969948
  };

  /**
   * A single entry, 2130969087, so only position 0 is valid. The same id also appears at position
   * 12 of ATTRS_1, position 3 of ATTRS_11 and position 1 of ATTRS_48, among others.
   */
  public static final int ATTRS_47[] =
  {
    2130969087
  };

  public static final int ATTRS_48[] =
  {
    2130968904,
    2130969087,
    2130969126,
    2130969127,
    2130969219,
    2130969772,
    2130969776
  };

  /**
   * Two entries. The first, 2130968703, is the sole entry of ATTRS_51, so position 0 reads the
   * same id in both arrays, while position 1 is valid only here.
   */
  public static final int ATTRS_49[] =
  {
    2130968703,
    2130968704
  };

  public static final int ATTRS_50[] =
  {
    16842766,
    2130968680,
    2130968681,
    2130968718,
    2130969087,
    2130969104,
    2130969143,
    2130969144,
    2130969219,
    2130969231,
    2130969497,
    2130969685,
    2130969714,
    2130969735,
    2130969743,
    2130969772,
    2130970024
  };

  public static final int ATTRS_51[] =
  {
    2130968703
  };

  public static final int ATTRS_52[] =
  {
    2130969287,
    2130969394
  };

  public static final int ATTRS_53[] =
  {
    2130969189,
    2130969190,
    2130969191,
    2130969192,
    2130969193,
    2130969194,
    2130969195
  };

  public static final int ATTRS_54[] =
  {
    16844082,
    16844083,
    16844095,
    16844143,
    16844144,
    2130969187,
    2130969196,
    2130969197,
    2130969198,
    2130970022
  };

  public static final int ATTRS_55[] =
  {
    16843017,
    16843264,
    2130969202
  };

  /**
   * Three entries. ATTRS_57 is this array without its middle id, 16842960. Position 1 therefore
   * reads 16842960 here but 16842961 in ATTRS_57, and position 2 exists only here.
   */
  public static final int ATTRS_56[] =
  {
    16842755,
    16842960,
    16842961
  };

  public static final int ATTRS_57[] =
  {
    16842755,
    16842961
  };

  public static final int ATTRS_58[] =
  {
    16843165,
    16843166,
    16843169,
    16843170,
    16843171,
    16843172,
    16843265,
    16843275,
    16844048,
    16844049,
    16844050,
    16844051
  };

  public static final int ATTRS_59[] =
  {
    16843173,
    16844052
  };

  public static final int ATTRS_60[] =
  {
    2130968629,
    2130968715,
    2130968740,
    2130969000,
    2130969021,
    2130969247,
    2130969248,
    2130969249,
    2130969250,
    2130969636,
    2130969716,
    2130969717,
    2130969718,
    2130970039
  };

  public static final int ATTRS_61[] =
  {
    2130969437,
    2130969438,
    2130969439,
    2130969638,
    2130969640,
    2130969641,
    2130969643,
    2130969645
  };

  /**
   * 19 entries. ATTRS_137 lists the ids at positions 1 to 11 of this array at its own positions 0
   * to 10, so for those ids the position in ATTRS_137 is one less. For example, 16843770 is at 10
   * here and at 9 there.
   */
  public static final int ATTRS_62[] =
  {
    16843551,
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130969025,
    2130969203,
    2130969603,
    2130969605,
    2130970013,
    2130970015,
    2130970017
  };

  /**
   * 21 entries, positions 0 to 20, with the first 16 matching ATTRS_65. Its last entry,
   * 2130970045, is absent from ATTRS_65, while the 2130970040 that ATTRS_65 holds at position 16
   * is absent here.
   */
  public static final int ATTRS_63[] =
  {
    16843551,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130969025,
    2130969203,
    2130969603,
    2130969605,
    2130970015,
    2130970017,
    2130970041,
    2130970042,
    2130970043,
    2130970044,
    2130970045
  };

  public static final int ATTRS_64[] =
  {
    2130969025,
    2130969066,
    2130969203,
    2130969296,
    2130969605,
    2130969656,
    2130969658,
    2130969659,
    2130969660,
    2130969661,
    2130969786,
    2130970015
  };

  public static final int ATTRS_65[] =
  {
    16843551,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130969025,
    2130969203,
    2130969603,
    2130969605,
    2130970015,
    2130970017,
    2130970040,
    2130970041,
    2130970042,
    2130970043,
    2130970044
  };

  public static final int ATTRS_66[] =
  {
    2130969203,
    2130969605,
    2130969606,
    2130969607,
    2130969628,
    2130969630,
    2130969631,
    2130970019,
    2130970020,
    2130970021,
    2130970034,
    2130970035,
    2130970036
  };

  /**
   * 75 entries, positions 0 to 74. A value of 73 reads 2130969552, but the last entry, 2130969556
   * at position 74, lies beyond every INDEX value.
   */
  public static final int ATTRS_67[] =
  {
    16842948,
    16842996,
    16842997,
    16842999,
    16843000,
    16843001,
    16843002,
    16843701,
    16843702,
    2130968700,
    2130968701,
    2130968702,
    2130968824,
    2130968981,
    2130968982,
    2130969316,
    2130969317,
    2130969318,
    2130969319,
    2130969320,
    2130969321,
    2130969322,
    2130969323,
    2130969324,
    2130969325,
    2130969326,
    2130969327,
    2130969328,
    2130969329,
    2130969330,
    2130969331,
    2130969332,
    2130969333,
    2130969334,
    2130969335,
    2130969336,
    2130969337,
    2130969338,
    2130969339,
    2130969340,
    2130969341,
    2130969342,
    2130969343,
    2130969344,
    2130969345,
    2130969346,
    2130969347,
    2130969348,
    2130969349,
    2130969351,
    2130969352,
    2130969353,
    2130969354,
    2130969355,
    2130969356,
    2130969357,
    2130969358,
    2130969359,
    2130969360,
    2130969361,
    2130969363,
    2130969364,
    2130969365,
    2130969366,
    2130969367,
    2130969368,
    2130969369,
    2130969370,
    2130969371,
    2130969375,
    2130969388,
    2130969496,
    2130969501,
    2130969552,
    2130969556
  };

  public static final int ATTRS_68[] =
  {
    16842927,
    16842948,
    16843046,
    16843047,
    16843048,
    2130969053,
    2130969058,
    2130969531,
    2130969771
  };

  public static final int ATTRS_69[] =
  {
    16842931,
    16842996,
    16842997,
    16843137
  };

  public static final int ATTRS_70[] =
  {
    2130969251,
    2130969255
  };

  public static final int ATTRS_71[] =
  {
    16843436,
    16843437
  };

  public static final int ATTRS_72[] =
  {
    2130968673,
    2130968674,
    2130968675,
    2130968676,
    2130968680
  };

  public static final int ATTRS_73[] =
  {
    2130969441,
    2130969442,
    2130969443,
    2130969444,
    2130969445,
    2130969446
  };

  public static final int ATTRS_74[] =
  {
    16843296,
    16843916,
    2130969079,
    2130969779,
    2130969780,
    2130969781,
    2130969782
  };

  public static final int ATTRS_75[] =
  {
    16842964,
    16843191,
    16843192,
    16843193,
    16843194,
    16843237,
    2130968680,
    2130968681,
    2130969009,
    2130969087,
    2130969232,
    2130969235,
    2130969236,
    2130969237,
    2130969239,
    2130969240,
    2130969714,
    2130969735,
    2130969743,
    2130969827,
    2130969828,
    2130969988
  };

  public static final int ATTRS_76[] =
  {
    16842766,
    2130968829,
    2130969731,
    2130969785
  };

  public static final int ATTRS_77[] =
  {
    16843277,
    2130968680,
    2130969036,
    2130969037,
    2130969038,
    2130969039,
    2130969624,
    2130969699,
    2130970061,
    2130970062,
    2130970063
  };

  public static final int ATTRS_78[] =
  {
    16843191,
    16843192,
    16843193,
    16843194,
    2130969268,
    2130969280,
    2130969281,
    2130969288,
    2130969289,
    2130969294
  };

  public static final int ATTRS_79[] =
  {
    16843237,
    2130968761,
    2130968831,
    2130968833,
    2130968834,
    2130968835,
    2130968836,
    2130969714,
    2130969735,
    2130969743,
    2130969818,
    2130969827,
    2130969828
  };

  public static final int ATTRS_80[] =
  {
    16843015,
    2130968746,
    2130968748,
    2130968750,
    2130968751,
    2130968756,
    2130968823,
    2130968838,
    2130969105,
    2130969112,
    2130970026
  };

  public static final int ATTRS_81[] =
  {
    2130969819,
    2130969820
  };

  public static final int ATTRS_82[] =
  {
    2130969054,
    2130969056,
    2130969057,
    2130969059,
    2130969305
  };

  public static final int ATTRS_83[] =
  {
    2130968756,
    2130970026
  };

  /**
   * The pair 2130969735, 2130969743 appears side by side in many arrays: at 3 and 4 of ATTRS_23,
   * 37 and 38 of ATTRS_30, and 62 and 63 of ATTRS_133. A position that is valid in this two-entry
   * array says nothing about where the pair sits elsewhere.
   */
  public static final int ATTRS_84[] =
  {
    2130969735,
    2130969743
  };

  public static final int ATTRS_85[] =
  {
    2130969951,
    2130969952,
    2130969953,
    2130969954,
    2130970006,
    2130970007,
    2130970008
  };

  /**
   * Differs from ATTRS_87 only at position 0, with 16843958 here and 16842804 there. Positions 1
   * and 2 read the same ids in both arrays.
   */
  public static final int ATTRS_86[] =
  {
    16843958,
    16844159,
    2130969393
  };

  public static final int ATTRS_87[] =
  {
    16842804,
    16844159,
    2130969393
  };

  public static final int ATTRS_88[] =
  {
    2130968680,
    2130968892,
    2130969297
  };

  public static final int ATTRS_89[] =
  {
    2130969413,
    2130969415,
    2130969618,
    2130969836,
    2130969974
  };

  /**
   * Six entries. ATTRS_91 repeats the first five of these ids at its positions 1, 2, 4, 5 and 6,
   * but does not hold the last one, 16843232.
   */
  public static final int ATTRS_90[] =
  {
    16842766,
    16842960,
    16843156,
    16843230,
    16843231,
    16843232
  };

  public static final int ATTRS_91[] =
  {
    16842754,
    16842766,
    16842960,
    16843014,
    16843156,
    16843230,
    16843231,
    16843233,
    16843234,
    16843235,
    16843236,
    16843237,
    16843375,
    2130968593,
    2130968613,
    2130968615,
    2130968628,
    2130968985,
    2130969239,
    2130969240,
    2130969626,
    2130969769,
    2130969996
  };

  public static final int ATTRS_92[] =
  {
    16842926,
    16843052,
    16843053,
    16843054,
    16843055,
    16843056,
    16843057,
    2130969684,
    2130969829
  };

  public static final int ATTRS_93[] =
  {
    2130969557,
    2130969558,
    2130969559,
    2130969560,
    2130969561,
    2130969562
  };

  public static final int ATTRS_94[] =
  {
    2130968632,
    2130968635,
    2130969066,
    2130969602,
    2130969604,
    2130969656,
    2130969692,
    2130969693,
    2130969694,
    2130970015
  };

  public static final int ATTRS_95[] =
  {
    2130969629,
    2130969632
  };

  public static final int ATTRS_96[] =
  {
    2130968638,
    2130969022,
    2130969307,
    2130969563,
    2130969603,
    2130969773
  };

  public static final int ATTRS_97[] =
  {
    2130969040,
    2130969308
  };

  public static final int ATTRS_98[] =
  {
    2130969878,
    2130969879,
    2130969880
  };

  public static final int ATTRS_99[] =
  {
    16843093,
    16843097,
    16843173,
    2130969436,
    2130969735
  };

  public static final int ATTRS_100[] =
  {
    2130968616,
    2130968680,
    2130969087,
    2130969266,
    2130969267,
    2130969272,
    2130969273,
    2130969277,
    2130969278,
    2130969279,
    2130969291,
    2130969292,
    2130969293,
    2130969294,
    2130969302,
    2130969548
  };

  public static final int ATTRS_101[] =
  {
    2130969212,
    2130969275,
    2130969550,
    2130969638,
    2130969643,
    2130969645,
    2130969735,
    2130969743
  };

  public static final int ATTRS_102[] =
  {
    16842931,
    16842964,
    16842973,
    16843039,
    2130968724,
    2130969056,
    2130969057,
    2130969077,
    2130969087,
    2130969212,
    2130969267,
    2130969269,
    2130969271,
    2130969272,
    2130969273,
    2130969274,
    2130969279,
    2130969280,
    2130969281,
    2130969282,
    2130969283,
    2130969284,
    2130969285,
    2130969286,
    2130969290,
    2130969292,
    2130969294,
    2130969295,
    2130969548,
    2130969735,
    2130969743,
    2130969830,
    2130969831,
    2130969832,
    2130969833,
    2130969997
  };

  public static final int ATTRS_103[] =
  {
    2130968889,
    2130969877
  };

  public static final int ATTRS_104[] =
  {
    2130968661,
    2130969061,
    2130969062,
    2130969063,
    2130969392,
    2130969492,
    2130969500,
    2130969608,
    2130969622,
    2130969634,
    2130969715,
    2130969798,
    2130969799,
    2130969800,
    2130969801,
    2130969802,
    2130969998,
    2130969999,
    2130970000
  };

  public static final int ATTRS_105[] =
  {
    16843126,
    16843465,
    2130969635
  };

  public static final int ATTRS_106[] =
  {
    2130969815
  };

  public static final int ATTRS_107[] =
  {
    16842972,
    16843551,
    2130969350,
    2130969603,
    2130970037
  };

  public static final int ATTRS_108[] =
  {
    2130969469
  };

  public static final int ATTRS_109[] =
  {
    2130969554,
    2130970029
  };

  public static final int ATTRS_110[] =
  {
    2130969637,
    2130969644
  };

  public static final int ATTRS_111[] =
  {
    16842948,
    16842987,
    16842993,
    2130969146,
    2130969147,
    2130969148,
    2130969149,
    2130969150,
    2130969309,
    2130969713,
    2130969792,
    2130969804
  };

  public static final int ATTRS_112[] =
  {
    2130969260
  };

  public static final int ATTRS_113[] =
  {
    2130968710
  };

  public static final int ATTRS_114[] =
  {
    16842804,
    16843087,
    16843088,
    2130968680,
    2130969041,
    2130969043,
    2130969087,
    2130969200,
    2130969220,
    2130969618,
    2130969827,
    2130969828,
    2130969972
  };

  public static final int ATTRS_115[] =
  {
    16842804,
    16842970,
    16843039,
    16843087,
    16843088,
    16843296,
    16843364,
    2130968633,
    2130968634,
    2130968663,
    2130968670,
    2130968680,
    2130968894,
    2130968976,
    2130969042,
    2130969209,
    2130969212,
    2130969220,
    2130969241,
    2130969306,
    2130969695,
    2130969696,
    2130969724,
    2130969725,
    2130969726,
    2130969834,
    2130969843,
    2130970025,
    2130970038
  };

  /**
   * Ten entries from 2130969004 to 2130969014, with 2130969009 absent. Positions 0 to 4 hold
   * 2130969004 + p, but position 5 reads 2130969010, one more than that rule gives.
   */
  public static final int ATTRS_116[] =
  {
    2130969004,
    2130969005,
    2130969006,
    2130969007,
    2130969008,
    2130969010,
    2130969011,
    2130969012,
    2130969013,
    2130969014
  };

  public static final int ATTRS_117[] =
  {
    2130968992,
    2130968993,
    2130968994,
    2130968995,
    2130968996,
    2130968997,
    2130968998,
    2130969735,
    2130969743,
    2130969827,
    2130969828
  };

  public static final int ATTRS_118[] =
  {
    16843039,
    16843040,
    16843840,
    2130968680,
    2130968705,
    2130969003,
    2130969735,
    2130969743
  };

  /**
   * 25 entries, positions 0 to 24. Its first id, 16842766, is also the first entry of ATTRS_50,
   * ATTRS_76, ATTRS_90 and ATTRS_133, and position 1 of ATTRS_91.
   */
  public static final int ATTRS_119[] =
  {
    16842766,
    16842788,
    16843078,
    16843486,
    16843487,
    2130969210,
    2130969211,
    2130969300,
    2130969301,
    2130969555,
    2130969949,
    2130969950,
    2130969955,
    2130969956,
    2130969957,
    2130969961,
    2130969962,
    2130969963,
    2130969967,
    2130969968,
    2130969969,
    2130970002,
    2130970003,
    2130970004,
    2130970009
  };

  public static final int ATTRS_120[] =
  {
    2130969789,
    2130969790,
    2130969791
  };

  public static final int ATTRS_121[] =
  {
    16843039,
    2130968614,
    2130968636,
    2130968677,
    2130968680,
    2130968681,
    2130969087,
    2130969493,
    2130969735,
    2130969743
  };

  public static final int ATTRS_122[] =
  {
    16842930,
    16843126,
    16843131,
    16843362,
    2130969678
  };

  public static final int ATTRS_123[] =
  {
    16842960,
    2130968983
  };

  public static final int ATTRS_124[] =
  {
    16843036,
    16843156,
    16843157,
    16843158,
    16843532,
    16843533
  };

  public static final int ATTRS_125[] =
  {
    16843161
  };

  public static final int ATTRS_126[] =
  {
    2130969044
  };

  public static final int ATTRS_127[] =
  {
    16843044,
    16843045,
    16843074,
    2130969774,
    2130969797,
    2130969844,
    2130969845,
    2130969847,
    2130969958,
    2130969959,
    2130969960,
    2130970001,
    2130970011,
    2130970012
  };

  public static final int ATTRS_128[] =
  {
    2130970026
  };

  public static final int ATTRS_129[] =
  {
    16842754,
    16842994,
    16843087
  };

  /**
   * 27 entries, positions 0 to 26, rising from 2130969848 with 2130969870 and 2130969873 absent.
   * Position 22 therefore reads 2130969871 rather than 2130969848 + 22 = 2130969870, and position
   * 26 reads 2130969876.
   */
  public static final int ATTRS_130[] =
  {
    2130969848,
    2130969849,
    2130969850,
    2130969851,
    2130969852,
    2130969853,
    2130969854,
    2130969855,
    2130969856,
    2130969857,
    2130969858,
    2130969859,
    2130969860,
    2130969861,
    2130969862,
    2130969863,
    2130969864,
    2130969865,
    2130969866,
    2130969867,
    2130969868,
    2130969869,
    2130969871,
    2130969872,
    2130969874,
    2130969875,
    2130969876
  };

  public static final int ATTRS_131[] =
  {
    16842901,
    16842902,
    16842903,
    16842904,
    16842906,
    16842907,
    16843105,
    16843106,
    16843107,
    16843108,
    16843692,
    16844165,
    2130969188,
    2130969197,
    2130969881,
    2130969936
  };

  public static final int ATTRS_132[] =
  {
    2130969931
  };

  /**
   * 74 entries, positions 0 to 73, so this is the shortest array that still fits the largest INDEX
   * value, 73. Removing an entry anywhere would put that value one past the end.
   */
  public static final int ATTRS_133[] =
  {
    16842766,
    16842906,
    16843039,
    16843071,
    16843088,
    16843095,
    16843098,
    2130968729,
    2130968730,
    2130968731,
    2130968732,
    2130968733,
    2130968734,
    2130968735,
    2130968736,
    2130968737,
    2130968738,
    2130968739,
    2130969015,
    2130969016,
    2130969017,
    2130969018,
    2130969019,
    2130969020,
    2130969023,
    2130969024,
    2130969093,
    2130969094,
    2130969095,
    2130969096,
    2130969097,
    2130969098,
    2130969099,
    2130969100,
    2130969106,
    2130969107,
    2130969108,
    2130969109,
    2130969110,
    2130969111,
    2130969113,
    2130969114,
    2130969117,
    2130969214,
    2130969215,
    2130969216,
    2130969217,
    2130969223,
    2130969224,
    2130969225,
    2130969226,
    2130969651,
    2130969652,
    2130969653,
    2130969654,
    2130969655,
    2130969664,
    2130969665,
    2130969666,
    2130969681,
    2130969682,
    2130969683,
    2130969735,
    2130969743,
    2130969806,
    2130969807,
    2130969808,
    2130969809,
    2130969810,
    2130969811,
    2130969812,
    2130969840,
    2130969841,
    2130969842
  };

  public static final int ATTRS_134[] =
  {
    16842804,
    2130969102,
    2130969103
  };

  /**
   * 30 entries, positions 0 to 29. Its entries at 5 through 10, 2130968986 to 2130968991, are the
   * same six consecutive ids that ATTRS_1 holds at positions 3 through 8.
   */
  public static final int ATTRS_135[] =
  {
    16842927,
    16843072,
    2130968747,
    2130968902,
    2130968903,
    2130968986,
    2130968987,
    2130968988,
    2130968989,
    2130968990,
    2130968991,
    2130969412,
    2130969414,
    2130969494,
    2130969548,
    2130969616,
    2130969617,
    2130969678,
    2130969835,
    2130969837,
    2130969838,
    2130969973,
    2130969977,
    2130969978,
    2130969979,
    2130969980,
    2130969981,
    2130969982,
    2130969984,
    2130969985
  };

  public static final int ATTRS_136[] =
  {
    16842804,
    16842904,
    16842965,
    16842998,
    16843071,
    16843072,
    16843087,
    2130968680
  };

  public static final int ATTRS_137[] =
  {
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130970013
  };

  public static final int ATTRS_138[] =
  {
    16842960,
    2130968669,
    2130968979,
    2130968980,
    2130969082,
    2130969308,
    2130969600,
    2130969656,
    2130969805,
    2130970014,
    2130970016
  };

  public static final int ATTRS_139[] =
  {
    2130968983,
    2130969708,
    2130969709,
    2130969710,
    2130969711
  };

  public static final int ATTRS_140[] =
  {
    16842752,
    16842970,
    2130969639,
    2130969642,
    2130969947
  };

  public static final int ATTRS_141[] =
  {
    16842964,
    2130968680,
    2130968681
  };

  /**
   * A single entry, 16842948. The same id is at position 0 of ATTRS_39, ATTRS_40, ATTRS_42,
   * ATTRS_67 and ATTRS_111, and at position 1 of ATTRS_68.
   */
  public static final int ATTRS_142[] =
  {
    16842948
  };

  /**
   * Three entries, positions 0 to 2, in ascending order. The 16842960 at position 0 also opens
   * ATTRS_9, ATTRS_123 and ATTRS_138, and the 16842994 at position 1 matches position 1 of
   * ATTRS_129.
   */
  public static final int ATTRS_143[] =
  {
    16842960,
    16842994,
    16842995
  };
}

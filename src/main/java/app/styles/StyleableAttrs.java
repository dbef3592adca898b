/*
 * Holds 198 public static int arrays of attribute resource ids, each one group, all built by the
 * single static block when the JVM first initializes the class. Nothing here has methods or
 * instance state, so the only ordering rule is class initialization: the block finishes before
 * code in another class reads a field. Many groups share ids with other groups, a few match
 * another group element for element, and five are empty. The fields are final but the arrays are
 * not, so element values and positions stay as written here only while no caller writes into them.
 */
package app.styles;

/**
 * Declared abstract, so the class itself cannot be instantiated with new. It has no methods and no
 * instance fields, and every member is a static field read as StyleableAttrs.attrIdsN or
 * StyleableAttrs.attrIdSetN.
 */
public abstract class StyleableAttrs {
    /**
     * Each field is static final with no initializer, so Java requires exactly one assignment to
     * it inside the static block; a missing or second assignment fails to compile. final fixes
     * only the reference: elements can still be overwritten through the field, and because each
     * field holds one shared array, such a write is seen by every reader in the same class loader.
     */
    public static final int[] attrIds1;
    public static final int[] attrIds2;
    public static final int[] attrIds3;
    public static final int[] attrIds4;
    public static final int[] attrIds5;
    public static final int[] attrIds6;
    public static final int[] attrIds7;
    public static final int[] attrIds8;
    public static final int[] attrIds9;
    public static final int[] attrIds10;
    public static final int[] attrIds11;
    public static final int[] attrIds12;
    public static final int[] attrIds13;
    public static final int[] attrIds14;
    public static final int[] attrIds15;
    public static final int[] attrIds16;
    public static final int[] attrIds17;
    public static final int[] attrIds18;
    public static final int[] attrIds19;
    public static final int[] attrIds20;
    public static final int[] attrIds21;
    public static final int[] attrIds22;
    public static final int[] attrIds23;
    public static final int[] attrIds24;
    public static final int[] attrIds25;
    public static final int[] attrIds26;
    public static final int[] attrIds27;
    public static final int[] attrIds28;
    public static final int[] attrIds29;
    public static final int[] attrIds30;
    public static final int[] attrIds31;
    public static final int[] attrIds32;
    public static final int[] attrIds33;
    public static final int[] attrIds34;
    public static final int[] attrIds35;
    public static final int[] attrIds36;
    public static final int[] attrIds37;
    public static final int[] attrIds38;
    public static final int[] attrIds39;
    public static final int[] attrIds40;
    public static final int[] attrIds41;
    public static final int[] attrIds42;
    public static final int[] attrIds43;
    public static final int[] attrIds44;
    public static final int[] attrIds45;
    public static final int[] attrIds46;
    public static final int[] attrIds47;
    public static final int[] attrIds48;
    public static final int[] attrIds49;
    public static final int[] attrIds50;
    public static final int[] attrIds51;
    public static final int[] attrIds52;
    public static final int[] attrIds53;
    public static final int[] attrIds54;
    public static final int[] attrIds55;
    public static final int[] attrIds56;
    public static final int[] attrIds57;
    public static final int[] attrIds58;
    public static final int[] attrIds59;
    public static final int[] attrIds60;
    public static final int[] attrIds61;
    public static final int[] attrIds62;
    public static final int[] attrIds63;
    public static final int[] attrIds64;
    public static final int[] attrIds65;
    public static final int[] attrIds66;
    public static final int[] attrIds67;
    public static final int[] attrIds68;
    public static final int[] attrIds69;
    public static final int[] attrIds70;
    public static final int[] attrIds71;
    public static final int[] attrIds72;
    public static final int[] attrIds73;
    public static final int[] attrIds74;
    public static final int[] attrIds75;
    public static final int[] attrIds76;
    public static final int[] attrIds77;
    public static final int[] attrIds78;
    public static final int[] attrIds79;
    public static final int[] attrIds80;
    public static final int[] attrIds81;
    public static final int[] attrIds82;
    public static final int[] attrIds83;
    public static final int[] attrIds84;
    public static final int[] attrIds85;
    public static final int[] attrIds86;
    public static final int[] attrIds87;
    public static final int[] attrIds88;
    public static final int[] attrIds89;
    public static final int[] attrIds90;
    public static final int[] attrIds91;
    public static final int[] attrIds92;
    public static final int[] attrIds93;
    public static final int[] attrIds94;
    public static final int[] attrIds95;
    public static final int[] attrIds96;
    public static final int[] attrIds97;
    public static final int[] attrIds98;
    public static final int[] attrIds99;
    public static final int[] attrIds100;
    public static final int[] attrIds101;
    public static final int[] attrIds102;
    public static final int[] attrIds103;
    public static final int[] attrIds104;
    public static final int[] attrIds105;
    public static final int[] attrIds106;
    public static final int[] attrIds107;
    public static final int[] attrIds108;
    public static final int[] attrIds109;
    public static final int[] attrIds110;
    public static final int[] attrIds111;
    public static final int[] attrIds112;
    public static final int[] attrIds113;
    public static final int[] attrIds114;
    public static final int[] attrIds115;
    public static final int[] attrIds116;
    public static final int[] attrIds117;
    public static final int[] attrIds118;
    public static final int[] attrIds119;
    public static final int[] attrIds120;
    public static final int[] attrIds121;
    public static final int[] attrIds122;
    public static final int[] attrIds123;
    public static final int[] attrIds124;
    public static final int[] attrIds125;
    public static final int[] attrIds126;
    public static final int[] attrIds127;
    public static final int[] attrIds128;
    public static final int[] attrIds129;
    public static final int[] attrIds130;
    public static final int[] attrIds131;
    public static final int[] attrIds132;
    public static final int[] attrIds133;
    public static final int[] attrIds134;
    public static final int[] attrIds135;
    public static final int[] attrIds136;
    public static final int[] attrIds137;
    public static final int[] attrIds138;
    public static final int[] attrIds139;
    public static final int[] attrIds140;
    public static final int[] attrIds141;
    public static final int[] attrIds142;
    public static final int[] attrIds143;
    public static final int[] attrIds144;
    public static final int[] attrIds145;
    public static final int[] attrIds146;
    public static final int[] attrIds147;
    public static final int[] attrIds148;
    public static final int[] attrIds149;
    public static final int[] attrIds150;
    public static final int[] attrIds151;
    public static final int[] attrIds152;
    public static final int[] attrIds153;
    public static final int[] attrIds154;
    public static final int[] attrIds155;
    public static final int[] attrIds156;
    public static final int[] attrIds157;
    public static final int[] attrIds158;
    public static final int[] attrIds159;
    public static final int[] attrIds160;
    public static final int[] attrIds161;
    public static final int[] attrIds162;
    public static final int[] attrIds163;
    public static final int[] attrIds164;
    public static final int[] attrIds165;
    public static final int[] attrIds166;
    public static final int[] attrIds167;
    public static final int[] attrIds168;
    public static final int[] attrIds169;
    public static final int[] attrIds170;
    public static final int[] attrIds171;
    public static final int[] attrIds172;
    /**
     * From here the prefix changes from attrIds to attrIdSet while the number keeps counting, from
     * 173 up to 198. Type, modifiers and the way the fields are assigned are the same as for
     * attrIds1 to attrIds172, so the two prefixes differ in name only.
     */
    public static final int[] attrIdSet173;
    public static final int[] attrIdSet174;
    public static final int[] attrIdSet175;
    public static final int[] attrIdSet176;
    public static final int[] attrIdSet177;
    public static final int[] attrIdSet178;
    public static final int[] attrIdSet179;
    public static final int[] attrIdSet180;
    public static final int[] attrIdSet181;
    public static final int[] attrIdSet182;
    public static final int[] attrIdSet183;
    public static final int[] attrIdSet184;
    public static final int[] attrIdSet185;
    public static final int[] attrIdSet186;
    public static final int[] attrIdSet187;
    public static final int[] attrIdSet188;
    public static final int[] attrIdSet189;
    public static final int[] attrIdSet190;
    public static final int[] attrIdSet191;
    public static final int[] attrIdSet192;
    public static final int[] attrIdSet193;
    public static final int[] attrIdSet194;
    public static final int[] attrIdSet195;
    public static final int[] attrIdSet196;
    public static final int[] attrIdSet197;
    public static final int[] attrIdSet198;

    // Attribute resource ids grouped per styleable set
    static {
        // The assignments run top to bottom during class initialization, and none of them reads
        // another field, so reordering them would not change any value. attrIds1 through attrIds16
        // each hold one id, and together they cover the sixteen consecutive values 2130968642 to
        // 2130968657 once each, but not in field order: attrIds5 holds 2130968643 and attrIds9
        // holds 2130968644, while attrIds2 to attrIds4 hold 2130968645 to 2130968647.
        attrIds1 = new int[]{
                2130968642
        };
        attrIds2 = new int[]{
                2130968645
        };
        attrIds3 = new int[]{
                2130968646
        };
        attrIds4 = new int[]{
                2130968647
        };
        attrIds5 = new int[]{
                2130968643
        };
        attrIds6 = new int[]{
                2130968648
        };
        attrIds7 = new int[]{
                2130968649
        };
        attrIds8 = new int[]{
                2130968650
        };
        attrIds9 = new int[]{
                2130968644
        };
        attrIds10 = new int[]{
                2130968652
        };
        attrIds11 = new int[]{
                2130968653
        };
        attrIds12 = new int[]{
                2130968654
        };
        attrIds13 = new int[]{
                2130968655
        };
        attrIds14 = new int[]{
                2130968656
        };
        attrIds15 = new int[]{
                2130968657
        };
        // Holds 2130968651, the value between attrIds8's 2130968650 and attrIds10's 2130968652, so
        // it closes the one gap left in the sixteen-value run of the single-id groups.
        attrIds16 = new int[]{
                2130968651
        };
        // Twenty-nine ids in ascending order, so valid indexes run 0 to 28, and index 13, for
        // example, reads 2130969213. Inserting or removing an entry shifts every later index by
        // one, so any code that reads an entry by position would then get a different id. Indexes
        // 3 to 8 hold the six consecutive ids 2130968986 to 2130968991, a run that attrIdSet188
        // also carries in full.
        attrIds17 = new int[]{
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
        // A single id, 16842931, which also opens attrIds70, attrIds102 and attrIds146. A new
        // int[] is built for each field, so those groups share the value but never the array
        // object, and == between any two fields is false even when their contents match.
        attrIds18 = new int[]{
                16842931
        };
        // Holds only 16843071. The same value recurs inside larger groups: at index 0 of attrIds45
        // and attrIds130, and among the leading values of attrIds63, attrIds64, attrIds67 and
        // attrIds68.
        attrIds19 = new int[]{
                16843071
        };
        // Empty, with length 0: a loop over it runs zero times and reading index 0 throws
        // ArrayIndexOutOfBoundsException. It is still a real array object, not null, so taking its
        // length is valid.
        attrIds20 = new int[]{
                // Empty set.
        };
        // Six ids. Five of them, 2130968671, 2130968678, 2130969213, 2130969839 and 2130969987,
        // also appear in attrIds17; only 2130968901 at index 2 does not.
        attrIds21 = new int[]{
                2130968671,
                2130968678,
                2130968901,
                2130969213,
                2130969839,
                2130969987
        };
        attrIds22 = new int[]{
                2130969115,
                2130969258
        };
        // Three consecutive ids, 2130968618 to 2130968620, so index i holds 2130968618 + i; that
        // link between index and value lasts only while the run stays unbroken.
        attrIds23 = new int[]{
                2130968618,
                2130968619,
                2130968620
        };
        // Eight ids: one value below 17,000,000, 16842994, first, then seven larger ones rising
        // from 2130968749 to 2130969783. 16842994 also appears in attrIdSet179 and attrIdSet196.
        attrIds24 = new int[]{
                16842994,
                2130968749,
                2130968752,
                2130969400,
                2130969401,
                2130969615,
                2130969775,
                2130969783
        };
        // Six ids, all below 17,000,000, identical element for element to attrIdSet174. The two
        // are separate array objects, so a write into one does not show up in the other;
        // Arrays.equals reports them equal while == does not.
        attrIds25 = new int[]{
                16843036,
                16843156,
                16843157,
                16843158,
                16843532,
                16843533
        };
        // Two ids. 16843161 at index 1 is also the first entry of attrIds27 and the sole entry of
        // attrIdSet175.
        attrIds26 = new int[]{
                16842960,
                16843161
        };
        // Four ascending ids: 16843161, followed by the consecutive run 16843849 to 16843851 at
        // indexes 1 to 3.
        attrIds27 = new int[]{
                16843161,
                16843849,
                16843850,
                16843851
        };
        // Nine ids. Three values below 17,000,000 come first, at indexes 0 to 2, then six larger
        // ones, among them the run 2130969389 to 2130969391 at indexes 5 to 7. Index 3 holds
        // 2130969087, the single entry of attrIds74.
        attrIds28 = new int[]{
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
        // Four ids in two adjacent pairs, 2130969816 with 2130969817 and 2130969821 with
        // 2130969822. Two of the values in the gap between them, 2130969819 and 2130969820, make
        // up attrIds117.
        attrIds29 = new int[]{
                2130969816,
                2130969817,
                2130969821,
                2130969822
        };
        // Three consecutive ids, 2130969384 to 2130969386, so index i holds 2130969384 + i and
        // index 2 is 2130969386.
        attrIds30 = new int[]{
                2130969384,
                2130969385,
                2130969386
        };
        // The second empty group. Like attrIds20 it has length 0, and the two are distinct objects
        // even though neither holds anything.
        attrIds31 = new int[]{
                // Empty set.
        };
        // Four ids: 16843033 first, then 2130969803, then the adjacent pair 2130969970 and
        // 2130969971 at indexes 2 and 3.
        attrIds32 = new int[]{
                16843033,
                2130969803,
                2130969970,
                2130969971
        };
        // Shaped like attrIds32: one value below 17,000,000, 16843074, which attrIdSet177 also
        // holds, followed by three consecutive larger ids, 2130969964 to 2130969966.
        attrIds33 = new int[]{
                16843074,
                2130969964,
                2130969965,
                2130969966
        };
        // Seven ids, all below 17,000,000: 16842804, then the run 16843117 to 16843120 at indexes
        // 1 to 4, then the pair 16843666 and 16843667.
        attrIds34 = new int[]{
                16842804,
                16843117,
                16843118,
                16843119,
                16843120,
                16843666,
                16843667
        };
        // Twenty-two ids. 16842804 sits at index 0 and the run 2130968664 to 2130968668 at indexes
        // 1 to 5. The later run 2130969067 to 2130969075 skips 2130969071, which attrIds73 holds
        // instead. The last four entries, 2130969188, 2130969197, 2130969881 and 2130969936, are
        // also the last four of attrIdSet182.
        attrIds35 = new int[]{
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
        // The largest group here, at 127 ids, so valid indexes run 0 to 126. Two values below
        // 17,000,000 come first, then the larger ones in ascending order, starting with the run
        // 2130968580 to 2130968592 at indexes 2 to 14. 2130968593 is skipped here and sits in
        // attrIds132, and the run resumes with 2130968594 at index 15.
        attrIds36 = new int[]{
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
        // Twenty-seven ids. Indexes 2 to 17 hold 2130968682 through 2130968698 without 2130968687,
        // so the gap between id and index changes by one there: index 6 is 2130968686 and index 7
        // is 2130968688. The last two entries are the adjacent pair 2130970030 and 2130970031.
        attrIds37 = new int[]{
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
        // Nine consecutive ids, 2130968860 to 2130968868, so index i holds 2130968860 + i; index
        // 4, for example, is 2130968864.
        attrIds38 = new int[]{
                2130968860,
                2130968861,
                2130968862,
                2130968863,
                2130968864,
                2130968865,
                2130968866,
                2130968867,
                2130968868
        };
        // Nine ids: 16843065 first, then eight larger ones ending with 2130970002, 2130970005 and
        // 2130970010. 2130970002 also appears in attrIds168.
        attrIds39 = new int[]{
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
        // Seventeen ids, with the consecutive run 2130969136 to 2130969142 at indexes 3 to 9.
        // Indexes 13 to 15 hold 2130969638, 2130969640 and 2130969641, a trio that attrIds42 and
        // attrIds91 also carry.
        attrIds40 = new int[]{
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
        // Five ids ending in the pair 2130969735 and 2130969743, which is also the whole of
        // attrIds124 and recurs in many other groups.
        attrIds41 = new int[]{
                16843072,
                2130968977,
                2130969270,
                2130969735,
                2130969743
        };
        // Twenty-four ids. The three values below 17,000,000, 16843039, 16843040 and 16843840,
        // lead here as they do in attrIds166, and the two groups also share 2130968680,
        // 2130968705, 2130969735 and 2130969743. Of attrIds166's eight ids, only 2130969003 is
        // absent here.
        attrIds42 = new int[]{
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
        attrIds43 = new int[]{
                2130968626
        };
        attrIds44 = new int[]{
                2130969697,
                2130969766
        };
        // Thirteen ids: the pair 16843071 and 16843072 first, then six ids from 2130968758 to
        // 2130968765, then five from the run 2130968992 to 2130968998. attrIds164 holds that whole
        // run of seven, including the 2130968994 and 2130968997 this group leaves out.
        attrIds45 = new int[]{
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
        // Eleven consecutive ids, 2130968767 to 2130968777: index i holds 2130968767 + i, so index
        // 10, the last, is 2130968777.
        attrIds46 = new int[]{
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
        // Twenty-seven ids drawn from 2130968778 to 2130968820. Indexes 0 to 6 are the unbroken
        // run 2130968778 to 2130968784; after that the values skip, and eleven of them, for
        // example 2130968788, 2130968806 and 2130968820, also appear in attrIds49.
        attrIds47 = new int[]{
                2130968778,
                2130968779,
                2130968780,
                2130968781,
                2130968782,
                2130968783,
                2130968784,
                2130968788,
                2130968791,
                2130968792,
                2130968793,
                2130968794,
                2130968798,
                2130968803,
                2130968806,
                2130968807,
                2130968808,
                2130968810,
                2130968811,
                2130968812,
                2130968813,
                2130968814,
                2130968815,
                2130968816,
                2130968818,
                2130968819,
                2130968820
        };
        // Six ids from the same numeric span as attrIds47 and attrIds49, none of them shared with
        // attrIds47. Its last entry, 2130968822, is also the last entry of attrIds49.
        attrIds48 = new int[]{
                2130968786,
                2130968787,
                2130968789,
                2130968790,
                2130968797,
                2130968822
        };
        // Twenty ids running from 2130968785 to 2130968822. The three ids 2130968795, 2130968799
        // and 2130968805, which fall inside this span, form attrIds72 and appear in none of
        // attrIds47, attrIds48 or attrIds49.
        attrIds49 = new int[]{
                2130968785,
                2130968788,
                2130968791,
                2130968792,
                2130968798,
                2130968800,
                2130968801,
                2130968802,
                2130968804,
                2130968806,
                2130968807,
                2130968808,
                2130968809,
                2130968810,
                2130968817,
                2130968818,
                2130968819,
                2130968820,
                2130968821,
                2130968822
        };
        // Four ids: 16843016, then the consecutive run 2130968825 to 2130968827 at indexes 1 to 3.
        attrIds50 = new int[]{
                16843016,
                2130968825,
                2130968826,
                2130968827
        };
        // Forty-two ids: seven values below 17,000,000 at indexes 0 to 6, then thirty-five larger
        // ones in ascending order. Indexes 25 to 31 hold the unbroken run 2130968894 to
        // 2130968900. The start of that run, 2130968894, also appears in attrIds162. The entries
        // 2130968831, 2130968832 and 2130968836 leave a gap that attrIds115 fills.
        attrIds51 = new int[]{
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
        // Seven ids. 2130969731 and 2130969785 also appear in attrIds112, which has 16842766 and
        // 2130968829 in place of the others.
        attrIds52 = new int[]{
                2130968830,
                2130968851,
                2130968852,
                2130968853,
                2130969731,
                2130969784,
                2130969785
        };
        // Seven ids in two runs: 2130968719 to 2130968721 at indexes 0 to 2, then 2130968884 to
        // 2130968887 at indexes 3 to 6.
        attrIds53 = new int[]{
                2130968719,
                2130968720,
                2130968721,
                2130968884,
                2130968885,
                2130968886,
                2130968887
        };
        attrIds54 = new int[]{
                2130968877
        };
        // Three ids: 2130969254, 2130969256 and 2130969257. 2130969255, the value between the
        // first two, sits in attrIds103 instead.
        attrIds55 = new int[]{
                2130969254,
                2130969256,
                2130969257
        };
        // Twenty-one ids. The run 2130968871 to 2130968876 fills indexes 0 to 5, and later the run
        // 2130969668 to 2130969674 fills indexes 11 to 17. The last entry, at index 20, is
        // 2130970028.
        attrIds56 = new int[]{
                2130968871,
                2130968872,
                2130968873,
                2130968874,
                2130968875,
                2130968876,
                2130969101,
                2130969411,
                2130969435,
                2130969491,
                2130969609,
                2130969668,
                2130969669,
                2130969670,
                2130969671,
                2130969672,
                2130969673,
                2130969674,
                2130969686,
                2130969813,
                2130970028
        };
        // Two ids, 2130968890 and 2130968893. The two values between them are held elsewhere:
        // 2130968891 opens attrIds58 and 2130968892 sits at index 1 of attrIds128.
        attrIds57 = new int[]{
                2130968890,
                2130968893
        };
        // Three ids. Index 1, 2130969469, is also the only entry of attrIds155.
        attrIds58 = new int[]{
                2130968891,
                2130969469,
                2130969732
        };
        // Twenty-four ids. Indexes 4 to 11 hold the eight consecutive ids 2130969118 to
        // 2130969125, so index 4 + k is 2130969118 + k for k from 0 to 7. attrIds76 continues that
        // run with 2130969126 and 2130969127.
        attrIds59 = new int[]{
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
        attrIds60 = new int[]{
                2130969314,
                2130969315
        };
        // Five ids. Its first entry, 16843173, also opens attrIds89 and appears in attrIds143.
        attrIds61 = new int[]{
                16843173,
                16843551,
                16844359,
                2130968627,
                2130969299
        };
        // Four ids: 16843015, then three larger ones. 16843015, 2130968746 and 2130968756 also
        // appear in attrIds116; 2130968757 does not.
        attrIds62 = new int[]{
                16843015,
                2130968746,
                2130968756,
                2130968757
        };
        // 123 ids, indexes 0 to 122: twenty-seven values below 17,000,000 at indexes 0 to 26, then
        // ninety-six larger ones. The larger ids include the unbroken run 2130969316 to
        // 2130969361, forty-six values, followed by 2130969363 to 2130969371. 2130969362, skipped
        // here, is held by attrIds70.
        attrIds63 = new int[]{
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
        // 114 ids, with twenty-five values below 17,000,000 first. It carries the same unbroken
        // run 2130969316 to 2130969361 as attrIds63. It also holds ids that attrIds63 lacks, such
        // as 2130968879 to 2130968883 and 2130968978, the last of which is the sole entry of
        // attrIdSet198.
        attrIds64 = new int[]{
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
        // Four consecutive ids, 2130969703 to 2130969706, so index 3 is 2130969706.
        attrIds65 = new int[]{
                2130969703,
                2130969704,
                2130969705,
                2130969706
        };
        attrIds66 = new int[]{
                2130968984,
                2130969667
        };
        // 107 ids whose first twenty-seven entries match attrIds63's first twenty-seven exactly.
        // After that it keeps a thinned copy of the same larger ids, for example 2130969316 to
        // 2130969318 followed directly by 2130969322, and it adds 2130969605, which attrIds63
        // lacks. Shared ids therefore sit at different indexes: 2130969066 is at index 35 in
        // attrIds63 but at index 34 here, because 2130968982 is missing.
        attrIds67 = new int[]{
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
                2130969322,
                2130969326,
                2130969327,
                2130969328,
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
                2130969345,
                2130969350,
                2130969351,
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
                2130969605,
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
        // 121 ids. Its run of values below 17,000,000 is twenty-nine long, two more than in
        // attrIds63 because of 16843189 and 16843190, so ids shared with attrIds63 sit at shifted
        // indexes. It also adds 2130968576 at index 29 and 2130969047, neither of which attrIds63
        // holds.
        attrIds68 = new int[]{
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
        attrIds69 = new int[]{
                2130969298,
                2130969824
        };
        // Seven ids. 2130969362 and the pair 2130969373 and 2130969374 fill gaps left in
        // attrIds63's run. 2130969312, skipped between 2130969311 and 2130969313 here, is the
        // first entry of attrIds149.
        attrIds70 = new int[]{
                16842931,
                2130969310,
                2130969311,
                2130969313,
                2130969362,
                2130969373,
                2130969374
        };
        // Eleven ids, with 2130969026 to 2130969035 at indexes 1 to 9 except 2130969032, which
        // appears in attrIds17. Index 6 is 2130969031 and index 7 is 2130969033.
        attrIds71 = new int[]{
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
        attrIds72 = new int[]{
                2130968795,
                2130968799,
                2130968805
        };
        // Eight ids, opening with the adjacent pair 2130968640 and 2130968641, just below the
        // single-id run of attrIds1 to attrIds16. Index 4, 2130969071, is the id that attrIds35
        // skips.
        attrIds73 = new int[]{
                2130968640,
                2130968641,
                2130968699,
                2130968913,
                2130969071,
                2130969205,
                2130969793,
                2130969948
        };
        // A single id, 2130969087, which also appears in attrIds17, attrIds28, attrIds40,
        // attrIds76, attrIds78, attrIds111, attrIds144, attrIds146, attrIds161 and attrIds171.
        attrIds74 = new int[]{
                2130969087
        };
        attrIds75 = new int[]{
                2130968631,
                2130969201
        };
        // Seven ids. 2130969126 and 2130969127 at indexes 2 and 3 follow straight on from the run
        // 2130969118 to 2130969125 in attrIds59.
        attrIds76 = new int[]{
                2130968904,
                2130969087,
                2130969126,
                2130969127,
                2130969219,
                2130969772,
                2130969776
        };
        // Two adjacent ids, 2130968703 and 2130968704. attrIds79 holds only the first, so the two
        // groups agree at index 0 while attrIds79 has length 1 instead of 2.
        attrIds77 = new int[]{
                2130968703,
                2130968704
        };
        // Seventeen ids. 16842766 is the only value below 17,000,000 and sits at index 0, as it
        // does in attrIds112, attrIds131, attrIds168 and attrIdSet185.
        attrIds78 = new int[]{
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
        attrIds79 = new int[]{
                2130968703
        };
        attrIds80 = new int[]{
                2130969287,
                2130969394
        };
        // Seven consecutive ids, 2130969189 to 2130969195, so index i holds 2130969189 + i. The
        // next value, 2130969196, appears in attrIds82.
        attrIds81 = new int[]{
                2130969189,
                2130969190,
                2130969191,
                2130969192,
                2130969193,
                2130969194,
                2130969195
        };
        // Ten ids: five values below 17,000,000, then 2130969187, the run 2130969196 to
        // 2130969198, and 2130970022. 2130969197 is also in attrIds35 and attrIdSet182.
        attrIds82 = new int[]{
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
        attrIds83 = new int[]{
                16843017,
                16843264,
                2130969202
        };
        // Three ids. Dropping the middle one, 16842960, gives exactly attrIds85, so index 1 reads
        // 16842960 here but 16842961 there.
        attrIds84 = new int[]{
                16842755,
                16842960,
                16842961
        };
        attrIds85 = new int[]{
                16842755,
                16842961
        };
        attrIds86 = new int[]{
                2130969207,
                2130969265
        };
        attrIds87 = new int[]{
                2130969204,
                2130969416
        };
        // Twelve ids, all below 17,000,000, in four pieces: 16843165 and 16843166, the run
        // 16843169 to 16843172, 16843265 with 16843275, and the run 16844048 to 16844051.
        attrIds88 = new int[]{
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
        // Two ids. 16844052 directly follows the run 16844048 to 16844051 that ends attrIds88.
        attrIds89 = new int[]{
                16843173,
                16844052
        };
        // Fourteen ids, with the run 2130969247 to 2130969250 at indexes 5 to 8 and the run
        // 2130969716 to 2130969718 at indexes 10 to 12. 2130969636 at index 9 also appears in
        // attrIds169.
        attrIds90 = new int[]{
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
        // Eight ids: 2130969437 to 2130969439, which attrIds42 also holds, then 2130969638,
        // 2130969640, 2130969641, 2130969643 and 2130969645. attrIds145 shares 2130969638,
        // 2130969643 and 2130969645 with it.
        attrIds91 = new int[]{
                2130969437,
                2130969438,
                2130969439,
                2130969638,
                2130969640,
                2130969641,
                2130969643,
                2130969645
        };
        // Nineteen ids. The twelve values below 17,000,000 are 16843551 to 16843560 plus 16843770
        // and 16843840. All of attrIdSet190 is in here too: that set is this group without
        // 16843551 and without the six larger ids other than 2130970013.
        attrIds92 = new int[]{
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
        // Twenty-one ids whose first sixteen match attrIds98 entry for entry. The two groups
        // differ only in their last five, 2130970041 to 2130970045 here against 2130970040 to
        // 2130970044 there, so index 16 reads 2130970041 here and 2130970040 in attrIds98.
        attrIds93 = new int[]{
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
        // attrIds94, attrIds95 and attrIds96 are all empty, each a separate zero-length array.
        // Together with attrIds20 and attrIds31 they make five empty groups in all.
        attrIds94 = new int[]{
                // Empty set.
        };
        attrIds95 = new int[]{
                // Empty set.
        };
        attrIds96 = new int[]{
                // Empty set.
        };
        // Twelve ids. 2130969656 and 2130969658 to 2130969661, without 2130969657, fill indexes 5
        // to 9. The first entry, 2130969025, also appears in attrIds92, attrIds93 and attrIds98.
        attrIds97 = new int[]{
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
        attrIds98 = new int[]{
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
        // Thirteen ids ending in two runs: 2130970019 to 2130970021 at indexes 7 to 9 and
        // 2130970034 to 2130970036 at indexes 10 to 12. 2130969629 and 2130969632, which lie
        // between its 2130969628, 2130969630 and 2130969631, make up attrIds137.
        attrIds99 = new int[]{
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
        // Seventy-five ids: nine values below 17,000,000, then six larger ones, then the span
        // 2130969316 to 2130969371 without 2130969350 and 2130969362, then six more ending with
        // 2130969556. 2130969350, absent here, is in attrIds154.
        attrIds100 = new int[]{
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
        // Nine ids. 16842927 at index 0 also appears in attrIds138 and attrIdSet188.
        attrIds101 = new int[]{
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
        // Four ids, all below 17,000,000. 16842996 and 16842997 at indexes 1 and 2 also appear
        // together in attrIds63, attrIds64, attrIds67, attrIds68 and attrIds100.
        attrIds102 = new int[]{
                16842931,
                16842996,
                16842997,
                16843137
        };
        attrIds103 = new int[]{
                2130969251,
                2130969255
        };
        attrIds104 = new int[]{
                16843436,
                16843437
        };
        // Three ids. 2130969244 and 2130969245 are adjacent, and 2130969246 just after them is in
        // attrIds36.
        attrIds105 = new int[]{
                2130968869,
                2130969244,
                2130969245
        };
        // Seventeen consecutive ids, 2130969418 to 2130969434, so index i holds 2130969418 + i and
        // index 16 is 2130969434.
        attrIds106 = new int[]{
                2130969418,
                2130969419,
                2130969420,
                2130969421,
                2130969422,
                2130969423,
                2130969424,
                2130969425,
                2130969426,
                2130969427,
                2130969428,
                2130969429,
                2130969430,
                2130969431,
                2130969432,
                2130969433,
                2130969434
        };
        attrIds107 = new int[]{
                2130969526
        };
        // Five ids: the consecutive run 2130968673 to 2130968676, then 2130968680, which several
        // other groups such as attrIds40, attrIds42 and attrIds171 also carry.
        attrIds108 = new int[]{
                2130968673,
                2130968674,
                2130968675,
                2130968676,
                2130968680
        };
        // Six consecutive ids, 2130969441 to 2130969446. They start right after 2130969440, the
        // last entry of attrIds142.
        attrIds109 = new int[]{
                2130969441,
                2130969442,
                2130969443,
                2130969444,
                2130969445,
                2130969446
        };
        // Seven ids: two values below 17,000,000, then 2130969079, then the run 2130969779 to
        // 2130969782 at indexes 3 to 6.
        attrIds110 = new int[]{
                16843296,
                16843916,
                2130969079,
                2130969779,
                2130969780,
                2130969781,
                2130969782
        };
        // Twenty-two ids. 16843191 to 16843194 sit at indexes 1 to 4, the same four consecutive
        // values that open attrIds114. 2130969009 at index 8 is the id that attrIds163 skips.
        attrIds111 = new int[]{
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
        attrIds112 = new int[]{
                16842766,
                2130968829,
                2130969731,
                2130969785
        };
        // Eleven ids: 2130969036 to 2130969039 at indexes 2 to 5 and 2130970061 to 2130970063 at
        // indexes 8 to 10.
        attrIds113 = new int[]{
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
        // Ten ids: the four values 16843191 to 16843194, then six larger ones ending with
        // 2130969294, which attrIds144 and attrIds146 also hold.
        attrIds114 = new int[]{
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
        // Thirteen ids. 2130968833 to 2130968835 at indexes 3 to 5 fill the gap between 2130968832
        // and 2130968836 in attrIds51.
        attrIds115 = new int[]{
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
        // Eleven ids ending with 2130970026, which is also the last entry of attrIds123 and the
        // only entry of attrIdSet178.
        attrIds116 = new int[]{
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
        attrIds117 = new int[]{
                2130969819,
                2130969820
        };
        // Five ids. 2130969056 and 2130969057 also appear together in attrIds146. 2130969055,
        // which would fill this group's gap, sits in attrIds36.
        attrIds118 = new int[]{
                2130969054,
                2130969056,
                2130969057,
                2130969059,
                2130969305
        };
        attrIds119 = new int[]{
                2130969474,
                2130969479,
                2130969480
        };
        // Two ids, 16843230 and 16843231, identical to attrIds121 but held in a different array
        // object, so writing attrIds120[0] leaves attrIds121[0] unchanged.
        attrIds120 = new int[]{
                16843230,
                16843231
        };
        attrIds121 = new int[]{
                16843230,
                16843231
        };
        // Six ids: 16843041, then the consecutive run 2130969610 to 2130969614 at indexes 1 to 5.
        attrIds122 = new int[]{
                16843041,
                2130969610,
                2130969611,
                2130969612,
                2130969613,
                2130969614
        };
        attrIds123 = new int[]{
                2130968756,
                2130970026
        };
        // The pair 2130969735 and 2130969743, which appears in the same order in attrIds41,
        // attrIds42, attrIds51, attrIds78, attrIds111, attrIds115, attrIds145, attrIds146,
        // attrIds164, attrIds166, attrIds171 and attrIdSet185.
        attrIds124 = new int[]{
                2130969735,
                2130969743
        };
        // Seven ids in two runs: 2130969951 to 2130969954 at indexes 0 to 3 and 2130970006 to
        // 2130970008 at indexes 4 to 6.
        attrIds125 = new int[]{
                2130969951,
                2130969952,
                2130969953,
                2130969954,
                2130970006,
                2130970007,
                2130970008
        };
        // Three ids. attrIds127 differs only at index 0, holding 16842804 there in place of
        // 16843958, so indexes 1 and 2 read the same values in both.
        attrIds126 = new int[]{
                16843958,
                16844159,
                2130969393
        };
        attrIds127 = new int[]{
                16842804,
                16844159,
                2130969393
        };
        attrIds128 = new int[]{
                2130968680,
                2130968892,
                2130969297
        };
        attrIds129 = new int[]{
                2130969413,
                2130969415,
                2130969618,
                2130969836,
                2130969974
        };
        // Five ids, opening with 16843071 and 16843072 exactly as attrIds45 does.
        attrIds130 = new int[]{
                16843071,
                16843072,
                2130969133,
                2130969134,
                2130969535
        };
        // Six ids, all below 17,000,000. Five of them are also in attrIds132; 16843232 is not.
        attrIds131 = new int[]{
                16842766,
                16842960,
                16843156,
                16843230,
                16843231,
                16843232
        };
        // Twenty-three ids. 16843233 to 16843237 at indexes 7 to 11 continue the run that
        // attrIds131 ends at 16843232. 2130968593 at index 13 is the value that attrIds36 skips.
        attrIds132 = new int[]{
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
        // Nine ids, with 16843052 to 16843057 running consecutively at indexes 1 to 6.
        attrIds133 = new int[]{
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
        // Six consecutive ids, 2130969557 to 2130969562, so index 5 is 2130969562.
        attrIds134 = new int[]{
                2130969557,
                2130969558,
                2130969559,
                2130969560,
                2130969561,
                2130969562
        };
        // Ten ids. All but 2130969602 also appear in attrIds63.
        attrIds135 = new int[]{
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
        // Eight consecutive ids, 2130969592 to 2130969599, so index 7 is 2130969599. The next
        // value, 2130969600, appears in attrIdSet191 and attrIdSet197.
        attrIds136 = new int[]{
                2130969592,
                2130969593,
                2130969594,
                2130969595,
                2130969596,
                2130969597,
                2130969598,
                2130969599
        };
        attrIds137 = new int[]{
                2130969629,
                2130969632
        };
        // Twenty-five ids: nine values below 17,000,000, then sixteen larger ones, among them the
        // runs 2130969919 to 2130969923, 2130969937 to 2130969940 and 2130969943 to 2130969946.
        // attrIdSet183 shares 2130968716, 2130968717, 2130969937 and 2130969938 with it.
        attrIds138 = new int[]{
                16842901,
                16842902,
                16842903,
                16842904,
                16842927,
                16843087,
                16843108,
                16843692,
                16844085,
                2130968716,
                2130968717,
                2130969719,
                2130969919,
                2130969920,
                2130969921,
                2130969922,
                2130969923,
                2130969937,
                2130969938,
                2130969939,
                2130969940,
                2130969943,
                2130969944,
                2130969945,
                2130969946
        };
        attrIds139 = new int[]{
                2130968638,
                2130969022,
                2130969307,
                2130969563,
                2130969603,
                2130969773
        };
        attrIds140 = new int[]{
                2130969040,
                2130969308
        };
        // Three consecutive ids, 2130969878 to 2130969880. 2130969877, just before them, is in
        // attrIds147.
        attrIds141 = new int[]{
                2130969878,
                2130969879,
                2130969880
        };
        attrIds142 = new int[]{
                16843039,
                16843040,
                2130969440
        };
        attrIds143 = new int[]{
                16843093,
                16843097,
                16843173,
                2130969436,
                2130969735
        };
        // Sixteen ids. Eight of them, including the last, 2130969548, also appear in attrIds146,
        // and 2130969548 is in attrIdSet188 as well.
        attrIds144 = new int[]{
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
        attrIds145 = new int[]{
                2130969212,
                2130969275,
                2130969550,
                2130969638,
                2130969643,
                2130969645,
                2130969735,
                2130969743
        };
        // Thirty-six ids: four values below 17,000,000, then thirty-two larger ones. Indexes 17 to
        // 23 hold the run 2130969280 to 2130969286, whose first two values also appear in
        // attrIds114.
        attrIds146 = new int[]{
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
        attrIds147 = new int[]{
                2130968889,
                2130969877
        };
        // Nineteen ids. Indexes 11 to 15 hold the run 2130969798 to 2130969802, and indexes 16 to
        // 18 hold 2130969998, 2130969999 and 2130970000.
        attrIds148 = new int[]{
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
        // Ten ids. 2130969376 to 2130969382 at indexes 2 to 8 fill the space between 2130969375
        // and 2130969383, both of which attrIds64 holds.
        attrIds149 = new int[]{
                2130969312,
                2130969372,
                2130969376,
                2130969377,
                2130969378,
                2130969379,
                2130969380,
                2130969381,
                2130969382,
                2130969387
        };
        attrIds150 = new int[]{
                2130968917
        };
        attrIds151 = new int[]{
                16843126,
                16843465,
                2130969635
        };
        attrIds152 = new int[]{
                2130969815
        };
        attrIds153 = new int[]{
                2130970027
        };
        // Five ids, each of which also appears in attrIds63: 16842972, 16843551, 2130969350,
        // 2130969603 and 2130970037.
        attrIds154 = new int[]{
                16842972,
                16843551,
                2130969350,
                2130969603,
                2130970037
        };
        attrIds155 = new int[]{
                2130969469
        };
        attrIds156 = new int[]{
                2130969554,
                2130970029
        };
        attrIds157 = new int[]{
                2130969637,
                2130969644
        };
        // Twelve ids: three values below 17,000,000, then the run 2130969146 to 2130969150 at
        // indexes 3 to 7.
        attrIds158 = new int[]{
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
        attrIds159 = new int[]{
                2130969260
        };
        attrIds160 = new int[]{
                2130968710
        };
        // Thirteen ids. 16843087 and 16843088 at indexes 1 and 2 also sit at indexes 3 and 4 of
        // attrIds162.
        attrIds161 = new int[]{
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
        // Twenty-nine ids: seven values below 17,000,000, then twenty-two larger ones, with
        // 2130969724 to 2130969726 at indexes 22 to 24.
        attrIds162 = new int[]{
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
        // Ten ids from 2130969004 to 2130969014 with 2130969009 left out, so index 4 is 2130969008
        // and index 5 is 2130969010.
        attrIds163 = new int[]{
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
        // Eleven ids, starting with the full run 2130968992 to 2130968998 at indexes 0 to 6 and
        // ending with the pairs 2130969735, 2130969743 and 2130969827, 2130969828.
        attrIds164 = new int[]{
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
        // Twenty consecutive ids, 2130969746 to 2130969765, so index i holds 2130969746 + i and
        // index 19 is 2130969765.
        attrIds165 = new int[]{
                2130969746,
                2130969747,
                2130969748,
                2130969749,
                2130969750,
                2130969751,
                2130969752,
                2130969753,
                2130969754,
                2130969755,
                2130969756,
                2130969757,
                2130969758,
                2130969759,
                2130969760,
                2130969761,
                2130969762,
                2130969763,
                2130969764,
                2130969765
        };
        attrIds166 = new int[]{
                16843039,
                16843040,
                16843840,
                2130968680,
                2130968705,
                2130969003,
                2130969735,
                2130969743
        };
        attrIds167 = new int[]{
                2130968753,
                2130968955,
                2130969720
        };
        // Twenty-five ids: five values below 17,000,000, then twenty larger ones. 2130970002 to
        // 2130970004 sit at indexes 21 to 23, and 2130970002 also appears in attrIds39.
        attrIds168 = new int[]{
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
        attrIds169 = new int[]{
                2130968630,
                2130969051,
                2130969064,
                2130969065,
                2130969145,
                2130969152,
                2130969259,
                2130969636,
                2130969647,
                2130969650,
                2130969734,
                2130969787
        };
        attrIds170 = new int[]{
                2130969789,
                2130969790,
                2130969791
        };
        // Ten ids. The first, 16843039, is the only value below 17,000,000. 2130968680 and
        // 2130968681 at indexes 4 and 5 also appear together in attrIds78, attrIds111 and
        // attrIdSet194.
        attrIds171 = new int[]{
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
        // Five ids. 16843126 also appears in attrIds151, and 2130969678 at index 4 also appears in
        // attrIds17 and attrIdSet188.
        attrIds172 = new int[]{
                16842930,
                16843126,
                16843131,
                16843362,
                2130969678
        };
        // The first field under the attrIdSet prefix: two ids, 16842960 and 2130968983. The second
        // also opens attrIdSet192.
        attrIdSet173 = new int[]{
                16842960,
                2130968983
        };
        attrIdSet174 = new int[]{
                16843036,
                16843156,
                16843157,
                16843158,
                16843532,
                16843533
        };
        attrIdSet175 = new int[]{
                16843161
        };
        attrIdSet176 = new int[]{
                2130969044
        };
        // Fourteen ids: three values below 17,000,000, then eleven larger ones, including the runs
        // 2130969958 to 2130969960 and 2130970011 to 2130970012.
        attrIdSet177 = new int[]{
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
        attrIdSet178 = new int[]{
                2130970026
        };
        attrIdSet179 = new int[]{
                16842754,
                16842994,
                16843087
        };
        // Twenty-seven ids spanning 2130969848 to 2130969876, a range of twenty-nine values from
        // which 2130969870 and 2130969873 are absent. So index 21 holds 2130969869 and index 22
        // holds 2130969871.
        attrIdSet180 = new int[]{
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
        attrIdSet181 = new int[]{
                2130969208
        };
        // Sixteen ids: twelve values below 17,000,000, then the same four larger ids that end
        // attrIds35.
        attrIdSet182 = new int[]{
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
        // Fourteen ids. 16842901 to 16842903 at indexes 0 to 2 also open attrIds138 and
        // attrIdSet182.
        attrIdSet183 = new int[]{
                16842901,
                16842902,
                16842903,
                16843087,
                16843105,
                16843106,
                16843107,
                16843108,
                16843692,
                2130968716,
                2130968717,
                2130969927,
                2130969937,
                2130969938
        };
        attrIdSet184 = new int[]{
                2130969931
        };
        // Seventy-four ids: seven values below 17,000,000, then sixty-seven larger ones, starting
        // with the eleven consecutive ids 2130968729 to 2130968739 at indexes 7 to 17.
        attrIdSet185 = new int[]{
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
        attrIdSet186 = new int[]{
                16842804,
                2130969102,
                2130969103
        };
        attrIdSet187 = new int[]{
                2130969942
        };
        // Thirty ids. Indexes 5 to 10 hold 2130968986 to 2130968991, the same run as indexes 3 to
        // 8 of attrIds17, so the shared ids sit two places later here.
        attrIdSet188 = new int[]{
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
        attrIdSet189 = new int[]{
                16842804,
                16842904,
                16842965,
                16842998,
                16843071,
                16843072,
                16843087,
                2130968680
        };
        // Twelve ids, all also in attrIds92: nine values from 16843552 to 16843560, then 16843770,
        // 16843840 and 2130970013.
        attrIdSet190 = new int[]{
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
        attrIdSet191 = new int[]{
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
        attrIdSet192 = new int[]{
                2130968983,
                2130969708,
                2130969709,
                2130969710,
                2130969711
        };
        attrIdSet193 = new int[]{
                16842752,
                16842970,
                2130969639,
                2130969642,
                2130969947
        };
        // Three ids, 16842964, 2130968680 and 2130968681. The same three sit at indexes 0, 6 and 7
        // of attrIds111.
        attrIdSet194 = new int[]{
                16842964,
                2130968680,
                2130968681
        };
        attrIdSet195 = new int[]{
                16842948
        };
        attrIdSet196 = new int[]{
                16842960,
                16842994,
                16842995
        };
        // Fifteen ids. 2130969600 and 2130969656 also appear in attrIdSet191, and 2130970014 is
        // shared with that set too.
        attrIdSet197 = new int[]{
                16842960,
                2130968577,
                2130968578,
                2130968888,
                2130969082,
                2130969242,
                2130969243,
                2130969600,
                2130969605,
                2130969633,
                2130969656,
                2130969733,
                2130970014,
                2130970023,
                2130970033
        };
        // The last assignment in the block. Its single id, 2130968978, also appears in attrIds64.
        // Once it runs, the static block ends with all 198 fields set.
        attrIdSet198 = new int[]{
                2130968978
        };
    }
}

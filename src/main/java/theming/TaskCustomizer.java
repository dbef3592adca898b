package theming;

/**
 * An activity that picks the colour of its entry in the recent-tasks list.
 */
public interface TaskCustomizer {

    /** The task colour; 0 keeps the theme's. */
    int getTaskColor();
}

package theming;

/**
 * An activity that picks its own theme. BaseActivity sets the returned style before the content
 * view is created.
 */
public interface ThemeCustomizer {

    /** The style resource of the activity. */
    int getActivityTheme();
}

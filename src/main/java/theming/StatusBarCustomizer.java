package theming;

/**
 * An activity that picks its status bar colour. BaseActivity applies it once the content is set.
 */
public interface StatusBarCustomizer {

    /** The status bar colour (0 is transparent). */
    int getStatusBarColor();

    /** 0 picks light or dark icons from the colour, 1 dark icons (light bar), 2 light icons. */
    int getStatusBarMode();
}

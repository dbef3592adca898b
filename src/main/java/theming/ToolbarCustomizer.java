package theming;

/**
 * An activity that picks the colours of its toolbar (the view with id toolbar). BaseActivity
 * applies them once the content is set.
 */
public interface ToolbarCustomizer {

    /** 0 picks the title colour from the background, 1 a light toolbar (dark title), 2 a dark one. */
    int getToolbarMode();

    /** The toolbar background colour. */
    int getToolbarColor();
}

/*
 * Immutable step data set once in the constructor; drawableRes is a drawable resource id passed
 * straight to setImageResource.
 */
package app.download.adapter;

/**
 * One tutorial step: its number, its text and its picture.
 */
public final class TutorialItem {
    public final String id;
    public final String text;
    public final int drawableRes;

    public TutorialItem(String id, String text, int drawableRes) {
        this.id = id;
        this.text = text;
        this.drawableRes = drawableRes;
    }
}

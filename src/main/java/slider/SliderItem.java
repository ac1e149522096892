package slider;

/** One home slide: picture, title, subtitle and the link a tap opens. */
public final class SliderItem {
    public String title;
    public String subtitle;
    public String imageUrl;
    public String actionUrl;
}

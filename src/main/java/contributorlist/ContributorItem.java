package contributorlist;

/** One contributor: the user's id, name, picture and upload counters. */
public final class ContributorItem {
    public String userId;
    public String name;
    public String profileUrl;
    public int approved;
    public int rejected;
    public int uploads;
}

/*
 * Integer view resource identifiers kept as static fields, one per view id name. The private
 * constructor blocks instances, so the fields are read only through the class.
 */
package app.resids;

public final class ViewIds {
    /**
     * These fields are not final, so none is a compile-time constant: they cannot serve as switch
     * case labels, and any reassignment is seen by every reader.
     */
    public static int clBonusInfoHolder = 2131362989;
    public static int errorView = 2131363726;
    public static int toolbar = 2131368097;
    public static int ivBonus = 2131364995;
    public static int ivBonusInfoHolder = 2131364997;
    public static int llBonusesBalances = 2131365674;
    public static int llTitle = 2131365751;
    public static int pbBonuses = 2131366228;
    public static int progress = 2131366410;
    public static int rvBonuses = 2131366746;
    public static int title_bottom_barrier = 2131368068;
    public static int tvBonusExperience = 2131368415;
    public static int tvBonusFullExperience = 2131368416;
    public static int tvBonusLeft = 2131368417;
    public static int tvBonusLiveTimeInfo = 2131368418;
    public static int tvBonusSum = 2131368421;
    public static int tvBonusTitle = 2131368422;
    public static int tvBonusWageringProcessTitle = 2131368423;
    public static int tvBonusesInfoHolder = 2131368424;
    public static int tvRefuseBonus = 2131369030;

    private ViewIds() {
    }
}

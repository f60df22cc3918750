/*
 * Holds integer identifiers for views as public static fields: guidelines, nine circle views, nine
 * win-line image and text views, and message and result text views. A private constructor blocks
 * instantiation, so callers read the fields directly.
 */
package app.telvolor.resources;

public final class ViewIds {
    private ViewIds() {
    }

    /**
     * Values rise in name order but with gaps, so only some neighbouring constants are exactly one
     * apart.
     */
    public static int back_start = 2131362122;

    public static int bottomGuideline = 2131362406;

    public static int btnSpinForFree = 2131362554;

    /**
     * circleView1 through circleView9 run one apart, from 2131362967 to 2131362975.
     */
    public static int circleView1 = 2131362967;

    public static int circleView2 = 2131362968;

    public static int circleView3 = 2131362969;

    public static int circleView4 = 2131362970;

    public static int circleView5 = 2131362971;

    public static int circleView6 = 2131362972;

    public static int circleView7 = 2131362973;

    public static int circleView8 = 2131362974;

    public static int circleView9 = 2131362975;

    public static int circles_start = 2131362980;

    public static int darkBackgroundView = 2131363377;

    public static int darkBgView = 2131363378;

    public static int first_circles_bottom = 2131364014;

    public static int gameView = 2131364256;

    public static int guideAutoGameBottom = 2131364421;

    public static int guideContentBottom = 2131364432;

    public static int guideContentEnd = 2131364433;

    public static int guideContentStart = 2131364434;

    public static int guideContentTop = 2131364435;

    public static int guide_line_win_line_1 = 2131364482;

    public static int guide_line_win_line_2 = 2131364483;

    public static int guide_line_win_line_3 = 2131364484;

    public static int guide_line_win_line_4_bottom = 2131364485;

    public static int guide_line_win_line_4_top = 2131364486;

    public static int guide_line_win_line_5_bottom = 2131364487;

    public static int guide_line_win_line_5_top = 2131364488;

    public static int guide_line_win_line_6_bottom = 2131364489;

    public static int guide_line_win_line_6_top = 2131364490;

    public static int guide_line_win_line_7_bottom = 2131364491;

    public static int guide_line_win_line_7_top = 2131364492;

    public static int guide_line_win_line_8_bottom = 2131364493;

    public static int guide_line_win_line_8_top = 2131364494;

    public static int guide_line_win_line_9_bottom = 2131364495;

    public static int guide_line_win_line_9_top = 2131364496;

    public static int ivBackground = 2131364985;

    /**
     * ivWinLine1 to ivWinLine9 run one apart, ending at 2131365404.
     */
    public static int ivWinLine1 = 2131365396;

    public static int ivWinLine2 = 2131365397;

    public static int ivWinLine3 = 2131365398;

    public static int ivWinLine4 = 2131365399;

    public static int ivWinLine5 = 2131365400;

    public static int ivWinLine6 = 2131365401;

    public static int ivWinLine7 = 2131365402;

    public static int ivWinLine8 = 2131365403;

    public static int ivWinLine9 = 2131365404;

    /**
     * Upper-case letters sort before the underscore, so lineEnd and lineTop come before
     * line_bottom and take lower values.
     */
    public static int lineEnd = 2131365594;

    public static int lineTop = 2131365611;

    public static int line_bottom = 2131365623;

    public static int line_bottom_third_circles = 2131365630;

    public static int linesView = 2131365642;

    public static int progressView = 2131366422;

    public static int rouletteView = 2131366698;

    public static int second_circles_bottom = 2131367047;

    public static int second_circles_top = 2131367048;

    public static int third_circles_top = 2131367957;

    /**
     * Body sorts before Title, so the body id is one below the title id.
     */
    public static int tvFreeRotationMessageBody = 2131368727;

    public static int tvFreeRotationMessageTitle = 2131368728;

    public static int tvGameResult = 2131368745;

    public static int tvMakeBetMessage = 2131368827;

    /**
     * tvWinLine1 to tvWinLine9 are consecutive, 2131369346 to 2131369354, matching the nine
     * ivWinLine ids by number.
     */
    public static int tvWinLine1 = 2131369346;

    public static int tvWinLine2 = 2131369347;

    public static int tvWinLine3 = 2131369348;

    public static int tvWinLine4 = 2131369349;

    public static int tvWinLine5 = 2131369350;

    public static int tvWinLine6 = 2131369351;

    public static int tvWinLine7 = 2131369352;

    public static int tvWinLine8 = 2131369353;

    public static int tvWinLine9 = 2131369354;
}

/*
 * Turns the user's theme setting into Android drawable and color resources, and applies them to
 * views and windows. getCurrentThemeName reads the setting and resolves "random" through the
 * shared static cachedThemeName. Each theme-dependent getter reads the name again on every call.
 * Some use it directly to pick one of twelve per-theme resources, with a fallback for names that
 * match nothing. Others go through isDarkTheme to pick a light or dark variant. Color getters turn
 * the chosen ID into a color or ColorStateList through the application context, and style methods
 * combine the getters to set backgrounds, images, text colors, a bundled font and the status bar.
 */
package lib.wordbit;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import java.util.HashMap;
import java.util.Map;

import lib.page.core.AppContext;
import lib.page.core.RandomUtil;
import lib.page.core.util.TextUtil;
import lib.wordbit.data.user.UserSettings;

public class ThemeResources {

    /**
     * Maps index keys 0 through 11 to the names "theme1" through "theme12". In this class it is
     * read only when the setting is "random", to turn a drawn index into a theme name.
     */
    public static Map<Integer, String> themeNames = new HashMap<>();

    static {
        themeNames.put(0, "theme1");
        themeNames.put(1, "theme2");
        themeNames.put(2, "theme3");
        themeNames.put(3, "theme4");
        themeNames.put(4, "theme5");
        themeNames.put(5, "theme6");
        themeNames.put(6, "theme7");
        themeNames.put(7, "theme8");
        themeNames.put(8, "theme9");
        themeNames.put(9, "theme10");
        themeNames.put(10, "theme11");
        themeNames.put(11, "theme12");
    }

    /**
     * Holds the last name returned by getCurrentThemeName; null means no random pick has been made
     * since the last clear. Public and static, so every caller in the process shares the same
     * value.
     */
    public static String cachedThemeName = null;

    /**
     * Returns the name that every per-theme chain below branches on. Callers do not store the
     * result; each getter calls this again, so a changed setting shows up on the next getter call.
     */
    public static String getCurrentThemeName() {
        // The setting is either a concrete name such as "theme4" or the word "random".
        // contentEquals is called on it directly, so a value must be present.
        String themeName = UserSettings.instance.getTheme();
        // "random" picks one theme and keeps it until the cache is cleared
        if (themeName.contentEquals("random")) {
            // Only the first call after a clear draws a name. Later calls return the same one, so
            // every resource picked in the meantime belongs to one theme.
            if (cachedThemeName == null) {
                // The drawn value is used as a key into themeNames, whose keys run 0 to 11; for
                // example 4 gives "theme5".
                int index = RandomUtil.nextInt(12);
                cachedThemeName = themeNames.get(index);
            }
        } else {
            // The fixed setting is also written to the cache. If the setting later becomes
            // "random", the cache is already non-null, so the random branch keeps returning this
            // last fixed name until clearCachedThemeName runs.
            cachedThemeName = themeName;
        }

        return cachedThemeName;
    }

    /**
     * Resetting to null makes the next getCurrentThemeName call with the "random" setting draw a
     * fresh theme. With a fixed setting this has no lasting effect, because that branch overwrites
     * the cache on each call.
     */
    public static void clearCachedThemeName() {
        cachedThemeName = null;
    }

    /**
     * Derives light or dark from the theme name alone: the six odd-numbered names count as dark.
     * Any other value counts as light, including the even names and any unrecognized string. Every
     * light/dark getter and style method below goes through this check.
     */
    public static boolean isDarkTheme() {
        String theme = getCurrentThemeName();
        // Example: "theme7" returns true, "theme8" and "theme13" return false.
        if (theme.contentEquals("theme1") || theme.contentEquals("theme3") || theme.contentEquals("theme5")
                || theme.contentEquals("theme7") || theme.contentEquals("theme9") || theme.contentEquals("theme11")) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * Picks the background drawable for the current theme by exact name match, trying theme2 to
     * theme12 in order.
     */
    public static int getThemeBgRes() {
        String theme = getCurrentThemeName();
        // Starts from the theme1 background, so "theme1" and any name not matched below both end
        // up with bg_theme1.
        int res = R.drawable.bg_theme1;
        if (theme.contentEquals("theme2"))
            res = R.drawable.bg_theme2;
        else if (theme.contentEquals("theme3"))
            res = R.drawable.bg_theme3;
        else if (theme.contentEquals("theme4"))
            res = R.drawable.bg_theme4;
        else if (theme.contentEquals("theme5"))
            res = R.drawable.bg_theme5;
        else if (theme.contentEquals("theme6"))
            res = R.drawable.bg_theme6;
        else if (theme.contentEquals("theme7"))
            res = R.drawable.bg_theme7;
        else if (theme.contentEquals("theme8"))
            res = R.drawable.bg_theme8;
        else if (theme.contentEquals("theme9"))
            res = R.drawable.bg_theme9;
        else if (theme.contentEquals("theme10"))
            res = R.drawable.bg_theme10;
        else if (theme.contentEquals("theme11"))
            res = R.drawable.bg_theme11;
        else if (theme.contentEquals("theme12"))
            res = R.drawable.bg_theme12;
        return res;
    }


    /**
     * Same matching as getThemeBgRes, for the cover image.
     */
    public static int getCoverImage() {
        String theme = getCurrentThemeName();
        // The theme1 cover doubles as the fallback for unmatched names, since the chain never
        // tests "theme1".
        int res = R.drawable.cover_theme1;
        if (theme.contentEquals("theme2"))
            res = R.drawable.cover_theme2;
        else if (theme.contentEquals("theme3"))
            res = R.drawable.cover_theme3;
        else if (theme.contentEquals("theme4"))
            res = R.drawable.cover_theme4;
        else if (theme.contentEquals("theme5"))
            res = R.drawable.cover_theme5;
        else if (theme.contentEquals("theme6"))
            res = R.drawable.cover_theme6;
        else if (theme.contentEquals("theme7"))
            res = R.drawable.cover_theme7;
        else if (theme.contentEquals("theme8"))
            res = R.drawable.cover_theme8;
        else if (theme.contentEquals("theme9"))
            res = R.drawable.cover_theme9;
        else if (theme.contentEquals("theme10"))
            res = R.drawable.cover_theme10;
        else if (theme.contentEquals("theme11"))
            res = R.drawable.cover_theme11;
        else if (theme.contentEquals("theme12"))
            res = R.drawable.cover_theme12;
        return res;
    }

    /**
     * Same per-theme chain for the main slide thumb, defaulting to the theme1 drawable for theme1
     * and unmatched names.
     */
    @DrawableRes
    public static int getMainSlideThumb() {
        String theme = getCurrentThemeName();
        int res = R.drawable.main_slide_thumb_theme1;
        if (theme.contentEquals("theme2"))
            res = R.drawable.main_slide_thumb_theme2;
        else if (theme.contentEquals("theme3"))
            res = R.drawable.main_slide_thumb_theme3;
        else if (theme.contentEquals("theme4"))
            res = R.drawable.main_slide_thumb_theme4;
        else if (theme.contentEquals("theme5"))
            res = R.drawable.main_slide_thumb_theme5;
        else if (theme.contentEquals("theme6"))
            res = R.drawable.main_slide_thumb_theme6;
        else if (theme.contentEquals("theme7"))
            res = R.drawable.main_slide_thumb_theme7;
        else if (theme.contentEquals("theme8"))
            res = R.drawable.main_slide_thumb_theme8;
        else if (theme.contentEquals("theme9"))
            res = R.drawable.main_slide_thumb_theme9;
        else if (theme.contentEquals("theme10"))
            res = R.drawable.main_slide_thumb_theme10;
        else if (theme.contentEquals("theme11"))
            res = R.drawable.main_slide_thumb_theme11;
        else if (theme.contentEquals("theme12"))
            res = R.drawable.main_slide_thumb_theme12;
        return res;
    }

    /**
     * Per-theme favorite icon; the initial value covers both theme1 and any name the chain does
     * not match.
     */
    public static int getFavoriteIcon() {
        String theme = getCurrentThemeName();
        int res = R.drawable.icon_favorite_theme1;
        if (theme.contentEquals("theme2"))
            res = R.drawable.icon_favorite_theme2;
        else if (theme.contentEquals("theme3"))
            res = R.drawable.icon_favorite_theme3;
        else if (theme.contentEquals("theme4"))
            res = R.drawable.icon_favorite_theme4;
        else if (theme.contentEquals("theme5"))
            res = R.drawable.icon_favorite_theme5;
        else if (theme.contentEquals("theme6"))
            res = R.drawable.icon_favorite_theme6;
        else if (theme.contentEquals("theme7"))
            res = R.drawable.icon_favorite_theme7;
        else if (theme.contentEquals("theme8"))
            res = R.drawable.icon_favorite_theme8;
        else if (theme.contentEquals("theme9"))
            res = R.drawable.icon_favorite_theme9;
        else if (theme.contentEquals("theme10"))
            res = R.drawable.icon_favorite_theme10;
        else if (theme.contentEquals("theme11"))
            res = R.drawable.icon_favorite_theme11;
        else if (theme.contentEquals("theme12"))
            res = R.drawable.icon_favorite_theme12;
        return res;
    }

    /**
     * The app's point color.
     *
     * @return the point color.
     */
    @ColorInt
    public static int getPointColor() {
        // Resolves one fixed color through the application context, so the result is the same in
        // every theme.
        return AppContext.getContext().getResources().getColor(R.color.point_color);
    }

    /**
     * Per-theme background for the lockscreen start button.
     */
    public static int getStartLockscreenBg() {
        String theme = getCurrentThemeName();
        // The resource names use a bare number rather than "theme", but they follow the same
        // order: theme5 maps to bg_btn_start_lockscreen5, and theme1 or an unmatched name to
        // bg_btn_start_lockscreen1.
        int res =  R.drawable.bg_btn_start_lockscreen1;
        if (theme.contentEquals("theme2")) {
            res = R.drawable.bg_btn_start_lockscreen2;
        }
        else if (theme.contentEquals("theme3")) {
            res = R.drawable.bg_btn_start_lockscreen3;
        }
        else if (theme.contentEquals("theme4")) {
            res = R.drawable.bg_btn_start_lockscreen4;
        }
        else if (theme.contentEquals("theme5")) {
            res = R.drawable.bg_btn_start_lockscreen5;
        }
        else if (theme.contentEquals("theme6")) {
            res = R.drawable.bg_btn_start_lockscreen6;
        }
        else if (theme.contentEquals("theme7")) {
            res = R.drawable.bg_btn_start_lockscreen7;
        }
        else if (theme.contentEquals("theme8")) {
            res = R.drawable.bg_btn_start_lockscreen8;
        }
        else if (theme.contentEquals("theme9")) {
            res = R.drawable.bg_btn_start_lockscreen9;
        }
        else if (theme.contentEquals("theme10")) {
            res = R.drawable.bg_btn_start_lockscreen10;
        }
        else if (theme.contentEquals("theme11")) {
            res = R.drawable.bg_btn_start_lockscreen11;
        }
        else if (theme.contentEquals("theme12")) {
            res = R.drawable.bg_btn_start_lockscreen12;
        }
        return res;
    }

    /**
     * Highlight color of the current theme.
     *
     * @return color resource of the highlight color.
     */
    @ColorRes
    public static int getHighlightColorRes() {
        String theme = getCurrentThemeName();
        // Unlike the drawable chains above, this one starts from theme2. "theme2" and any
        // unmatched name therefore get highlight_theme2, while theme1 has its own explicit branch.
        int res = R.color.highlight_theme2;
        if (theme.contentEquals("theme1"))
            res = R.color.highlight_theme1;
        else if (theme.contentEquals("theme3"))
            res = R.color.highlight_theme3;
        else if (theme.contentEquals("theme4"))
            res = R.color.highlight_theme4;
        else if (theme.contentEquals("theme5"))
            res = R.color.highlight_theme5;
        else if (theme.contentEquals("theme6"))
            res = R.color.highlight_theme6;
        else if (theme.contentEquals("theme7"))
            res = R.color.highlight_theme7;
        else if (theme.contentEquals("theme8"))
            res = R.color.highlight_theme8;
        else if (theme.contentEquals("theme9"))
            res = R.color.highlight_theme9;
        else if (theme.contentEquals("theme10"))
            res = R.color.highlight_theme10;
        else if (theme.contentEquals("theme11"))
            res = R.color.highlight_theme11;
        else if (theme.contentEquals("theme12"))
            res = R.color.highlight_theme12;
        return res;
    }

    /**
     * Highlight color of the current theme.
     *
     * @return the highlight color.
     */
    @ColorInt
    public static int getHighlightColor() {
        // Converts the ID from getHighlightColorRes into a packed ARGB int, for callers that need
        // a color value rather than a resource ID.
        return AppContext.getContext().getResources().getColor(getHighlightColorRes());
    }

    /**
     * Action bar color for the light or dark theme.
     *
     * @return the action bar color.
     */
    @ColorInt
    public static int getActionbarColor() {
        // There are only two variants here, chosen by isDarkTheme; for example theme3 gives
        // actionbar_dark and theme4 gives actionbar_light.
        int id = R.color.actionbar_light;
        if (isDarkTheme())
            id = R.color.actionbar_dark;
        // applyThemeWindow passes this resolved value to the status bar, so the bar matches the
        // action bar in the same light/dark variant.
        return AppContext.getContext().getResources().getColor(id);
    }

    @ColorInt
    public static int getTitleBgColor() {
        // Same light/dark switch as the action bar, for the title background.
        int id = R.color.title_bg_light;
        if (isDarkTheme()) {
            id = R.color.title_bg_dark;
        }
        return AppContext.getContext().getResources().getColor(id);
    }

    @ColorInt
    public static int getMainContentNorColor() {
        // Two-step lookup: the theme chain picks the resource ID, then the application context
        // resolves it to a color.
        int id = getMainContentNorColorRes();
        return AppContext.getContext().getResources().getColor(id);
    }

    @ColorRes
    public static int getMainContentNorColorRes() {
        // Chain defaulting to theme2; theme1 is matched explicitly like the other ten names.
        String theme = getCurrentThemeName();
        int res = R.color.main_content_nor_theme2;
        if (theme.contentEquals("theme1"))
            res = R.color.main_content_nor_theme1;
        else if (theme.contentEquals("theme3"))
            res = R.color.main_content_nor_theme3;
        else if (theme.contentEquals("theme4"))
            res = R.color.main_content_nor_theme4;
        else if (theme.contentEquals("theme5"))
            res = R.color.main_content_nor_theme5;
        else if (theme.contentEquals("theme6"))
            res = R.color.main_content_nor_theme6;
        else if (theme.contentEquals("theme7"))
            res = R.color.main_content_nor_theme7;
        else if (theme.contentEquals("theme8"))
            res = R.color.main_content_nor_theme8;
        else if (theme.contentEquals("theme9"))
            res = R.color.main_content_nor_theme9;
        else if (theme.contentEquals("theme10"))
            res = R.color.main_content_nor_theme10;
        else if (theme.contentEquals("theme11"))
            res = R.color.main_content_nor_theme11;
        else if (theme.contentEquals("theme12"))
            res = R.color.main_content_nor_theme12;
        return res;
    }

    @ColorInt
    public static int getMainContentPreColor () {
        // Resolves the ID from getMainContentPreColorRes in the same two steps as
        // getMainContentNorColor.
        int id = getMainContentPreColorRes();
        return AppContext.getContext().getResources().getColor(id);
    }

    @ColorRes
    public static int getMainContentPreColorRes() {
        // Same theme2-defaulted chain as getMainContentNorColorRes, over the main_content_pre
        // colors.
        String theme = getCurrentThemeName();
        int res = R.color.main_content_pre_theme2;
        if (theme.contentEquals("theme1"))
            res = R.color.main_content_pre_theme1;
        else if (theme.contentEquals("theme3"))
            res = R.color.main_content_pre_theme3;
        else if (theme.contentEquals("theme4"))
            res = R.color.main_content_pre_theme4;
        else if (theme.contentEquals("theme5"))
            res = R.color.main_content_pre_theme5;
        else if (theme.contentEquals("theme6"))
            res = R.color.main_content_pre_theme6;
        else if (theme.contentEquals("theme7"))
            res = R.color.main_content_pre_theme7;
        else if (theme.contentEquals("theme8"))
            res = R.color.main_content_pre_theme8;
        else if (theme.contentEquals("theme9"))
            res = R.color.main_content_pre_theme9;
        else if (theme.contentEquals("theme10"))
            res = R.color.main_content_pre_theme10;
        else if (theme.contentEquals("theme11"))
            res = R.color.main_content_pre_theme11;
        else if (theme.contentEquals("theme12"))
            res = R.color.main_content_pre_theme12;
        return res;

    }

    @ColorRes
    public static int getMainContentColorRes() {
        // Same chain shape and theme2 fallback. getMainContentColorList loads the result as a
        // ColorStateList rather than a single color.
        String theme = getCurrentThemeName();
        int res = R.color.main_content_theme2;
        if (theme.contentEquals("theme1"))
            res = R.color.main_content_theme1;
        else if (theme.contentEquals("theme3"))
            res = R.color.main_content_theme3;
        else if (theme.contentEquals("theme4"))
            res = R.color.main_content_theme4;
        else if (theme.contentEquals("theme5"))
            res = R.color.main_content_theme5;
        else if (theme.contentEquals("theme6"))
            res = R.color.main_content_theme6;
        else if (theme.contentEquals("theme7"))
            res = R.color.main_content_theme7;
        else if (theme.contentEquals("theme8"))
            res = R.color.main_content_theme8;
        else if (theme.contentEquals("theme9"))
            res = R.color.main_content_theme9;
        else if (theme.contentEquals("theme10"))
            res = R.color.main_content_theme10;
        else if (theme.contentEquals("theme11"))
            res = R.color.main_content_theme11;
        else if (theme.contentEquals("theme12"))
            res = R.color.main_content_theme12;
        return res;

    }

    @ColorInt
    public static int getNorColor() {
        // Resolves the per-theme nor color; applyDarkWindow uses it for the status bar.
        int id = getNorColorRes();
        return AppContext.getContext().getResources().getColor(id);
    }

    @ColorRes
    public static int getNorColorRes() {
        // Theme2 is the fallback for unmatched names here as well.
        String theme = getCurrentThemeName();
        int res = R.color.nor_theme2;
        if (theme.contentEquals("theme1"))
            res = R.color.nor_theme1;
        else if (theme.contentEquals("theme3"))
            res = R.color.nor_theme3;
        else if (theme.contentEquals("theme4"))
            res = R.color.nor_theme4;
        else if (theme.contentEquals("theme5"))
            res = R.color.nor_theme5;
        else if (theme.contentEquals("theme6"))
            res = R.color.nor_theme6;
        else if (theme.contentEquals("theme7"))
            res = R.color.nor_theme7;
        else if (theme.contentEquals("theme8"))
            res = R.color.nor_theme8;
        else if (theme.contentEquals("theme9"))
            res = R.color.nor_theme9;
        else if (theme.contentEquals("theme10"))
            res = R.color.nor_theme10;
        else if (theme.contentEquals("theme11"))
            res = R.color.nor_theme11;
        else if (theme.contentEquals("theme12"))
            res = R.color.nor_theme12;
        return res;
    }

    /**
     * Returns the little round button background. With paired false, each theme gets its own
     * drawable. With paired true, two neighbouring themes share the even-numbered drawable of
     * their pair.
     */
    @DrawableRes
    public static int getLittleRoundButtonDrawableFor(boolean paired) {
        String theme = getCurrentThemeName();
        // This initial value survives only in the unpaired branch, for "theme2" or an unmatched
        // name. The paired switch assigns a value in every case, including default.
        int res = R.drawable.button_little_round_theme2;
        if (paired) {
            // Pairs collapse onto their even member: theme7/theme8 to theme8, theme5/theme6 to
            // theme6, theme3/theme4 to theme4, theme11/theme12 to theme12, and theme9/theme10 to
            // theme10. For example, "theme5" with paired true yields button_little_round_theme6.
            switch (theme) {
                case "theme8":
                case "theme7":
                    res = R.drawable.button_little_round_theme8;
                    break;
                case "theme6":
                case "theme5":
                    res = R.drawable.button_little_round_theme6;
                    break;
                case "theme4":
                case "theme3":
                    res = R.drawable.button_little_round_theme4;
                    break;
                case "theme12":
                case "theme11":
                    res = R.drawable.button_little_round_theme12;
                    break;
                case "theme10":
                case "theme9":
                    res = R.drawable.button_little_round_theme10;
                    break;
                // theme1 has no case of its own, so a paired theme1 falls into default and gets
                // the theme2 drawable, as does any unmatched name.
                case "theme2":
                default:
                    res = R.drawable.button_little_round_theme2;
                    break;
            }
        } else {
            // Unpaired: one drawable per theme. "theme2" is not tested because the initial value
            // already covers it.
            if (theme.contentEquals("theme1"))
                res = R.drawable.button_little_round_theme1;
            else if (theme.contentEquals("theme3"))
                res = R.drawable.button_little_round_theme3;
            else if (theme.contentEquals("theme4"))
                res = R.drawable.button_little_round_theme4;
            else if (theme.contentEquals("theme5"))
                res = R.drawable.button_little_round_theme5;
            else if (theme.contentEquals("theme6"))
                res = R.drawable.button_little_round_theme6;
            else if (theme.contentEquals("theme7"))
                res = R.drawable.button_little_round_theme7;
            else if (theme.contentEquals("theme8"))
                res = R.drawable.button_little_round_theme8;
            else if (theme.contentEquals("theme9"))
                res = R.drawable.button_little_round_theme9;
            else if (theme.contentEquals("theme10"))
                res = R.drawable.button_little_round_theme10;
            else if (theme.contentEquals("theme11"))
                res = R.drawable.button_little_round_theme11;
            else if (theme.contentEquals("theme12"))
                res = R.drawable.button_little_round_theme12;
        }
        return res;
    }

    @DrawableRes
    public static int getLittleRoundButtonBg() {
        // Shorthand for the unpaired form, so the result always matches the current theme one to
        // one.
        return getLittleRoundButtonDrawableFor(false);
    }

    /**
     * Mirrors getLittleRoundButtonDrawableFor using the round color drawables. Paired collapses
     * each odd/even pair onto the even-numbered drawable, and unpaired selects per theme.
     */
    @DrawableRes
    public static int getButtonRoundDrawableFor(boolean paired) {
        String theme = getCurrentThemeName();
        int res = R.drawable.button_round_color_theme2;

        // Example: "theme11" with paired true gives button_round_color_theme12, and with paired
        // false gives button_round_color_theme11. A paired "theme1" reaches default and gets the
        // theme2 drawable.
        if (paired) {
            switch (theme) {
                case "theme8":
                case "theme7":
                    res = R.drawable.button_round_color_theme8;
                    break;
                case "theme6":
                case "theme5":
                    res = R.drawable.button_round_color_theme6;
                    break;
                case "theme4":
                case "theme3":
                    res = R.drawable.button_round_color_theme4;
                    break;
                case "theme12":
                case "theme11":
                    res = R.drawable.button_round_color_theme12;
                    break;
                case "theme10":
                case "theme9":
                    res = R.drawable.button_round_color_theme10;
                    break;
                case "theme2":
                default:
                    res = R.drawable.button_round_color_theme2;
                    break;
            }
        } else {
            if (theme.contentEquals("theme1"))
                res = R.drawable.button_round_color_theme1;
            else if (theme.contentEquals("theme3"))
                res = R.drawable.button_round_color_theme3;
            else if (theme.contentEquals("theme4"))
                res = R.drawable.button_round_color_theme4;
            else if (theme.contentEquals("theme5"))
                res = R.drawable.button_round_color_theme5;
            else if (theme.contentEquals("theme6"))
                res = R.drawable.button_round_color_theme6;
            else if (theme.contentEquals("theme7"))
                res = R.drawable.button_round_color_theme7;
            else if (theme.contentEquals("theme8"))
                res = R.drawable.button_round_color_theme8;
            else if (theme.contentEquals("theme9"))
                res = R.drawable.button_round_color_theme9;
            else if (theme.contentEquals("theme10"))
                res = R.drawable.button_round_color_theme10;
            else if (theme.contentEquals("theme11"))
                res = R.drawable.button_round_color_theme11;
            else if (theme.contentEquals("theme12"))
                res = R.drawable.button_round_color_theme12;
        }
        return res;
    }

    @DrawableRes
    public static int getButtonRoundDrawable() {
        // Unpaired form; applyButtonStyle calls getButtonRoundDrawableFor directly so that it can
        // pass its own paired flag.
        return getButtonRoundDrawableFor(false);
    }

    /**
     * Colors the status bar with the action bar color for the current light/dark variant.
     */
    public static void applyThemeWindow(Activity activity) {
        int color = getActionbarColor();
        // setStatusBarColor also adjusts the window flags that let the color show, so it has to
        // run before any other status bar change that depends on the color being visible.
        setStatusBarColor(activity, color);

        boolean darkMode = false;
        // Passing false leaves the decision to isDarkTheme. The light-status-bar flag is set for
        // themes counted as light and cleared for dark ones.
        setLightStatusBar(activity, darkMode);
    }

    /**
     * Colors the status bar with the per-theme nor color instead of the action bar color.
     */
    public static void applyDarkWindow(Activity activity) {
        int color = getNorColor();
        setStatusBarColor(activity, color);

        // Passing true makes setLightStatusBar clear the light-status-bar flag whatever the
        // current theme is.
        boolean darkMode = true;
        setLightStatusBar(activity, darkMode);
    }

    /**
     * Get the background drawable of the detail view.
     */
    @DrawableRes
    public static int getDetailBgDrawable() {
        // Light/dark pair for the detail view background.
        int res = R.drawable.detail_bg_light;
        if (isDarkTheme())
            res = R.drawable.detail_bg_black;
        return res;
    }

    /**
     * Clear the translucent status bar and apply the color to it.
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        // A translucent status bar does not show the set color. The window also paints the bar
        // background only when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set. So both flag changes
        // below must come before setStatusBarColor, and each activity's window needs its own call.
        Window window = activity.getWindow();

// clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
        window.setStatusBarColor(color);

    }

    /**
     * Both the boolean argument and the class-level isDarkTheme() count. The light-status-bar bit,
     * which asks for dark icons over a light bar, is set only when both report light. Example:
     * theme2 with false sets it; theme2 with true, or theme1 with either value, clears it.
     */
    public static void setLightStatusBar(Activity activity, boolean isDarkTheme) {
        Window window = activity.getWindow();
        // Reads the current flags first so that other system UI bits already on the decor view are
        // kept. Only the one bit is changed before writing back.
        int flags = window.getDecorView().getSystemUiVisibility();
        // The unqualified parameter name refers to the argument, so the class method is called
        // through ThemeResources explicitly to reach the theme check.
        if (!ThemeResources.isDarkTheme() && !isDarkTheme) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Apply the normal text color to the first and last views and the sub text color to the middle one.
     */
    public static void applyTextColors(TextView textView, TextView subTextView, TextView textView2) {
        // The sub text color is one fixed resource, while the normal color follows light/dark. The
        // first and third views therefore switch with the theme and the middle one does not.
        textView.setTextColor(ThemeResources.getNormalTextColor());
        subTextView.setTextColor(ThemeResources.getSubTextColor());
        textView2.setTextColor(ThemeResources.getNormalTextColor());
    }

    @DrawableRes
    public static int getInfoboxItemBg() {
        // Light/dark pair for info box item backgrounds.
        int res = R.drawable.infobox_item_bg_light;
        if (isDarkTheme()) res = R.drawable.infobox_item_bg_dark;
        return res;
    }

    @DrawableRes
    public static int getRadioButtonIcon() {
        // Light/dark radio button drawable; there is no per-theme variant.
        int res = R.drawable.radiobutton_light;
        if (isDarkTheme()) res = R.drawable.radiobutton_dark;
        return res;
    }

    @DrawableRes
    public static int getCheckBoxIcon() {
        // Light/dark checkbox drawable; getCheckBoxThemeIcon is the per-theme counterpart.
        int res = R.drawable.checkbox_light;
        if (isDarkTheme()) res = R.drawable.checkbox_dark;
        return res;
    }

    @DrawableRes
    public static int getCategoryHeaderCheckBox() {
        // Light/dark checkbox used in category headers.
        int res = R.drawable.checkbox_category_header_light;
        if (isDarkTheme()) res = R.drawable.checkbox_category_header_dark;
        return res;
    }

    @DrawableRes
    public static int getSelectorPreviewMatch() {
        // The light variant has no suffix, and the dark one adds "_dark".
        int res = R.drawable.selector_preview_match;
        if (isDarkTheme()) res = R.drawable.selector_preview_match_dark;
        return res;
    }


    /**
     * Styles a button-like view with a background from the round color drawables (paired or not)
     * and a white-tinted icon. The text color list is the same in every theme.
     */
    public static void applyButtonStyle(View layout, TextView textView, ImageView icon, boolean paired) {
        layout.setBackgroundResource(getButtonRoundDrawableFor(paired));
        // A Button carries its own text, so in this branch the separate textView argument is
        // ignored and no asset font is applied.
        if (layout instanceof Button) {
            Button btn = (Button) layout;
            btn.setTextColor(AppContext.getContext().getResources().getColorStateList(R.color.dialog_button_text_dark));
        } else {
            // For a layout that is not a Button, textView may be null. In that case only the
            // background and icon are styled, which applyViewButtonStyle relies on.
            if (textView != null) {
                textView.setTextColor(AppContext.getContext().getResources().getColorStateList(R.color.dialog_button_text_dark));
                TextUtil.applyFontFromAsset(textView, "font/Quicksand-Bold.ttf");
            }
        }
        // The color filter tints the whole icon white; applyWhiteButtonStyle undoes it with
        // clearColorFilter when the same view is restyled.
        if (icon != null) {
            icon.setColorFilter(AppContext.getContext().getResources().getColor(R.color.white));
        }
    }

    /**
     * Unpaired variant of applyButtonStyle, so the background follows the current theme one to
     * one.
     */
    public static void applyTextButtonStyle(View layout, TextView textView, ImageView icon) {
        applyButtonStyle(layout, textView, icon, false);
    }

    /**
     * Uses a fixed white round background in every theme. Unlike applyButtonStyle, textView is
     * used without a null check here, so callers must pass a view.
     */
    public static void applyWhiteButtonStyle(View layout, TextView textView, ImageView icon) {
        layout.setBackgroundResource(R.drawable.button_round_white);
        // Text color and bold font are set on the separate text view even if layout is a Button.
        textView.setTextColor(AppContext.getContext().getResources().getColorStateList(R.color.white_button_text));
        TextUtil.applyFontFromAsset(textView, "font/Quicksand-Bold.ttf");
        // Clearing the filter rather than setting one lets the icon show its own colors, removing
        // a white tint left by applyButtonStyle.
        if (icon != null) {
            icon.clearColorFilter();
        }
    }

    /**
     * Passes a null text view and icon, so a plain layout gets only the unpaired round background.
     * If the layout is itself a Button, its text color is set too.
     */
    public static void applyViewButtonStyle(View layout) {
        applyButtonStyle(layout, null, null, false);
    }

    /**
     * Light/dark pair of background colors, returned as resolved ARGB values.
     */
    @ColorInt
    public static int getBgColor() {
        int id = R.color.bg_light;
        if (isDarkTheme())
            id = R.color.bg_dark;
        return AppContext.getContext().getResources().getColor(id);
    }

    @ColorInt
    public static int getDetailBg2Color() {
        // Light/dark pair; getDetailBackgroundColor returns this same value.
        int id = R.color.bg_detail2_light;
        if (isDarkTheme()) id = R.color.bg_detail2_dark;
        return AppContext.getContext().getResources().getColor(id);
    }

    @ColorInt
    public static int getContentBgColor() {
        // Light/dark content background color, resolved through the application context.
        int id = R.color.bg_content_light;
        if (isDarkTheme()) id = R.color.bg_content_dark;
        return AppContext.getContext().getResources().getColor(id);
    }

    public static int getSettingItemTitleColor() {
        int id = R.color.setting_item_title_light;
        if (isDarkTheme()) id = R.color.setting_item_title_dark;
        return AppContext.getContext().getResources().getColor(id);
    }

    /**
     * Light/dark summary color, returned as a resolved value.
     */
    public static int getSettingItemSummaryColor() {
        int id = R.color.setting_item_summary_light;
        if (isDarkTheme()) id = R.color.setting_item_summary_dark;
        return AppContext.getContext().getResources().getColor(id);
    }

    @ColorInt
    public static int getDividerListColor() {
        // Light/dark list divider color.
        int id = R.color.divider_list_light;
        if (isDarkTheme()) id = R.color.divider_list_dark;
        return AppContext.getContext().getResources().getColor(id);
    }

    /**
     * Returns one resolved color. getDividerButtonColorList reads the same two resources as a
     * ColorStateList, and styleDetailHeader2 uses them as header text colors.
     */
    public static int getDividerButtonColor() {
        int id = R.color.divider_button_light;
        if (isDarkTheme()) id = R.color.divider_button_dark;
        return AppContext.getContext().getResources().getColor(id);
    }

    @ColorInt
    public static int getDetailText2Color() {
        // Light/dark text color; getDetailTextColor returns this same value.
        int id = R.color.text_detail2_light;
        if (isDarkTheme()) id = R.color.text_detail2_dark;
        return AppContext.getContext().getResources().getColor(id);
    }

    @DrawableRes
    public static int getGameIconNoPaw() {
        int res = R.drawable.game_icon_light_no_paw;
        if (isDarkTheme())
            res = R.drawable.game_icon_dark_no_paw;
        return res;
    }

    @ColorInt
    public static int getSubTextColor() {
        // Fixed sub text color, shared by light and dark themes.
        return AppContext.getContext().getResources().getColor(R.color.text_sub);
    }

    @ColorInt
    public static int getNormalTextColor() {
        // Light/dark normal text color. styleItemBackground, styleSelectedBackground,
        // styleEditText, applyTextColors and getExplanationTextColor all take their text color
        // from here.
        int id = R.color.text_nor_light;
        if (isDarkTheme()) id = R.color.text_nor_dark;
        return AppContext.getContext().getResources().getColor(id);
    }

    @ColorInt
    public static int getErrorReportTextColor() {
        // Light/dark text color for the error report.
        int id = R.color.text_error_report_light;
        if (isDarkTheme()) id = R.color.text_error_report_dark;
        return AppContext.getContext().getResources().getColor(id);
    }

    @DrawableRes
    public static int getSkipIcon() {
        // The skip, hint, setting, category-more, search and simple action bar icons below all
        // follow this light/dark pattern.
        int res = R.drawable.icon_skip_light;
        if (isDarkTheme()) res = R.drawable.icon_skip_dark;
        return res;
    }

    @DrawableRes
    public static int getHintIcon() {
        int res = R.drawable.icon_hint_light;
        if (isDarkTheme()) res = R.drawable.icon_hint_dark;
        return res;
    }

    @DrawableRes
    public static int getSettingIcon() {
        int res = R.drawable.icon_setting_light;
        if (isDarkTheme()) res = R.drawable.icon_setting_dark;
        return res;
    }

    @DrawableRes
    public static int getCategoryMoreIcon() {
        int res = R.drawable.icon_category_more_light;
        if (isDarkTheme()) res = R.drawable.icon_category_more_dark;
        return res;
    }

    @DrawableRes
    public static int getSearchIcon() {
        int res = R.drawable.icon_search_light;
        if (isDarkTheme()) res = R.drawable.icon_search_dark;
        return res;
    }

    @DrawableRes
    public static int getDetailExampleItemBg() {
        int res = R.drawable.item_bg_detail_example_light;
        if (isDarkTheme()) res = R.drawable.item_bg_detail_example_dark;
        return res;
    }

    @DrawableRes
    public static int getSimpleActionbarIcon() {
        int res = R.drawable.icon_simple_actionbar_light;
        if (isDarkTheme()) res = R.drawable.icon_simple_actionbar_dark;
        return res;
    }

    @DrawableRes
    public static int getTtsIcon() {
        String theme = ThemeResources.getCurrentThemeName();
        int res = R.drawable.icon_tts_theme2;
        // Switches on the name; a name matching no case keeps the theme2 icon set as the initial
        // value.
        switch (theme) {
            case "theme1":
                res = R.drawable.icon_tts_theme1;
                break;
            case "theme2":
                res = R.drawable.icon_tts_theme2;
                break;
            case "theme3":
                res = R.drawable.icon_tts_theme3;
                break;
            case "theme4":
                res = R.drawable.icon_tts_theme4;
                break;
            case "theme5":
                res = R.drawable.icon_tts_theme5;
                break;
            case "theme6":
                res = R.drawable.icon_tts_theme6;
                break;
            case "theme7":
                res = R.drawable.icon_tts_theme7;
                break;
            case "theme8":
                res = R.drawable.icon_tts_theme8;
                break;
            case "theme9":
                res = R.drawable.icon_tts_theme9;
                break;
            case "theme10":
                res = R.drawable.icon_tts_theme10;
                break;
            case "theme11":
                res = R.drawable.icon_tts_theme11;
                break;
            case "theme12":
                res = R.drawable.icon_tts_theme12;
                break;
        }
        return res;
    }

    /**
     * Passes false, so the result follows the theme: text_dark in dark themes and text_light
     * otherwise. This is the same result as getDefaultTextColorList.
     */
    public static ColorStateList getPlainTextColorList() {
        return getTextColorStateList(false);
    }

    public static ColorStateList getDialogButtonTextColor() {
        // Dialog button text colors as state lists, chosen by light/dark. applyButtonStyle uses
        // the dark list directly in every theme.
        int id = R.color.dialog_button_text_light;
        if (isDarkTheme()) id = R.color.dialog_button_text_dark;
        return AppContext.getContext().getResources().getColorStateList(id);
    }

    @DrawableRes
    public static int getDialogButtonBg() {
        // styleButton and the next/previous button styles use this background in their themed
        // case.
        int res = R.drawable.button_dialog_light;
        if (isDarkTheme()) res = R.drawable.button_dialog_dark;
        return res;
    }

    /**
     * Reads the same two divider resources as getDividerButtonColor, but as a ColorStateList.
     */
    public static ColorStateList getDividerButtonColorList() {
        int id = R.color.divider_button_light;
        if (isDarkTheme()) id = R.color.divider_button_dark;
        return AppContext.getContext().getResources().getColorStateList(id);
    }

    public static ColorStateList getDefaultTextColorList() {
        return getTextColorStateList(false);
    }

    /**
     * isPlain true forces text_light in every theme; false lets isDarkTheme choose text_dark.
     * Example: theme1 with false gives text_dark, and with true gives text_light.
     */
    public static ColorStateList getTextColorStateList(boolean isPlain) {
        int res = R.color.text_light;
        // The dark-theme check runs only when isPlain is false, so a plain request never reads the
        // theme.
        if (!isPlain && isDarkTheme())
            res = R.color.text_dark;
        return AppContext.getContext().getResources().getColorStateList(res);
    }

    /**
     * Loads the per-theme resource picked by getMainContentColorRes as a ColorStateList.
     */
    public static ColorStateList getMainContentColorList() {
        return AppContext.getContext().getResources().getColorStateList(getMainContentColorRes());
    }

    @DrawableRes
    public static int getDividerModuleDrawable() {
        int res = R.drawable.divider_module_light;
        if (isDarkTheme()) res = R.drawable.divider_module_dark;
        return res;
    }

    public static ColorStateList getTtsTextColorList() {
        // Loads the per-theme resource from getTtsTextColorRes as a ColorStateList.
        return AppContext.getContext().getResources().getColorStateList(getTtsTextColorRes());
    }

    /**
     * Each branch picks a "light" named variant, and there is no dark-theme switch. Names matching
     * no case fall back to theme2.
     */
    @ColorRes
    public static int getTtsTextColorRes() {
        String theme = ThemeResources.getCurrentThemeName();
        int tts = R.color.text_tts_light_theme2;
        switch (theme) {
            case "theme1":
                tts = R.color.text_tts_light_theme1;
                break;
            case "theme2":
                tts = R.color.text_tts_light_theme2;
                break;
            case "theme3":
                tts = R.color.text_tts_light_theme3;
                break;
            case "theme4":
                tts = R.color.text_tts_light_theme4;
                break;
            case "theme5":
                tts = R.color.text_tts_light_theme5;
                break;
            case "theme6":
                tts = R.color.text_tts_light_theme6;
                break;
            case "theme7":
                tts = R.color.text_tts_light_theme7;
                break;
            case "theme8":
                tts = R.color.text_tts_light_theme8;
                break;
            case "theme9":
                tts = R.color.text_tts_light_theme9;
                break;
            case "theme10":
                tts = R.color.text_tts_light_theme10;
                break;
            case "theme11":
                tts = R.color.text_tts_light_theme11;
                break;
            case "theme12":
                tts = R.color.text_tts_light_theme12;
                break;
        }
        return tts;
    }

    @ColorInt
    public static int getQuizBlankColor() {
        // Light/dark colors for quiz blanks.
        int id = R.color.quiz_blank_light;
        if (isDarkTheme()) id = R.color.quiz_blank_dark;
        return AppContext.getContext().getResources().getColor(id);
    }

    @ColorInt
    public static int getQuizQuestionColor() {
        // Light/dark colors for quiz questions.
        int id = R.color.quiz_question_light;
        if (isDarkTheme()) id = R.color.quiz_question_dark;
        return AppContext.getContext().getResources().getColor(id);
    }

    @DrawableRes
    public static int getQuizExampleButtonBg() {
        String theme = getCurrentThemeName();
        // Chain defaulting to theme2; theme1 has its own branch.
        int res = R.drawable.button_quiz_example_theme2;
        if (theme.contentEquals("theme1"))
            res = R.drawable.button_quiz_example_theme1;
        else if (theme.contentEquals("theme3"))
            res = R.drawable.button_quiz_example_theme3;
        else if (theme.contentEquals("theme4"))
            res = R.drawable.button_quiz_example_theme4;
        else if (theme.contentEquals("theme5"))
            res = R.drawable.button_quiz_example_theme5;
        else if (theme.contentEquals("theme6"))
            res = R.drawable.button_quiz_example_theme6;
        else if (theme.contentEquals("theme7"))
            res = R.drawable.button_quiz_example_theme7;
        else if (theme.contentEquals("theme8"))
            res = R.drawable.button_quiz_example_theme8;
        else if (theme.contentEquals("theme9"))
            res = R.drawable.button_quiz_example_theme9;
        else if (theme.contentEquals("theme10"))
            res = R.drawable.button_quiz_example_theme10;
        else if (theme.contentEquals("theme11"))
            res = R.drawable.button_quiz_example_theme11;
        else if (theme.contentEquals("theme12"))
            res = R.drawable.button_quiz_example_theme12;
        return res;
    }

    /**
     * Sets a light/dark item background plus the normal text color. textView must be non-null.
     */
    public static void styleItemBackground(View layout, TextView textView) {
        if (isDarkTheme()) {
            layout.setBackgroundResource(R.drawable.item_bg_dark);
        } else {
            layout.setBackgroundResource(R.drawable.item_bg_light);
        }
        textView.setTextColor(getNormalTextColor());
    }

    /**
     * Uses flat background colors instead of drawables, so the selected state replaces any
     * drawable background that styleItemBackground set. The text color is the same as in the
     * unselected state.
     */
    public static void styleSelectedBackground(View layout, TextView textView) {
        if (isDarkTheme()) {
            layout.setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.bg_sel_dark));
        } else {
            layout.setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.bg_sel_light));
        }
        textView.setTextColor(getNormalTextColor());
    }

    public static void styleLearnLevelButtons(View layout, ImageView unknownIcon, ImageView uncertainIcon, ImageView learnedIcon) {
        AppContext.getContext().getResources();
        // The background and all three icons switch together, so the row stays in one light/dark
        // variant.
        if (isDarkTheme()) {
            layout.setBackgroundResource(R.drawable.learnlevel_button_bg_dark);
            unknownIcon.setImageResource(R.drawable.icon_learnlevel_unknown_dark);
            uncertainIcon.setImageResource(R.drawable.icon_learnlevel_uncertain_dark);
            learnedIcon.setImageResource(R.drawable.icon_learnlevel_learned_dark);
        } else {
            layout.setBackgroundResource(R.drawable.learnlevel_button_bg_light);
            unknownIcon.setImageResource(R.drawable.icon_learnlevel_unknown_light);
            uncertainIcon.setImageResource(R.drawable.icon_learnlevel_uncertain_light);
            learnedIcon.setImageResource(R.drawable.icon_learnlevel_learned_light);
        }
    }

    @DrawableRes
    public static int getMatchGameIcon() {
        int res = R.drawable.match_game_icon_light;
        if (isDarkTheme())
            res = R.drawable.match_game_icon_dark;
        return res;
    }

    @DrawableRes
    public static int getMatchingGameNotiIcon() {
        // Light/dark notification icon for the matching game.
        int res = R.drawable.matching_game_icon_noti_light;
        if (isDarkTheme())
            res = R.drawable.matching_game_icon_noti_dark;
        return res;
    }

    @ColorInt
    public static int getQuizResultHeaderTextColor() {
        // Light/dark header text color; styleDetailHeader uses the same two resources.
        int id = R.color.text_quiz_result_detail_header_light;
        if (isDarkTheme()) id = R.color.text_quiz_result_detail_header_dark;
        return AppContext.getContext().getResources().getColor(id);
    }

    /**
     * Sets a light/dark arrow image plus the dialog button background. stylePrevButton follows the
     * same pattern with the previous-arrow images.
     */
    public static void styleNextButton(ImageButton btn) {
        if (isDarkTheme()) {
            btn.setImageResource(R.drawable.next_nor_bk);
        } else {
            btn.setImageResource(R.drawable.next_nor_lit);
        }
        // getDialogButtonBg makes its own light/dark check, so the image and background always
        // come from the same variant.
        btn.setBackgroundResource(ThemeResources.getDialogButtonBg());
    }

    public static void stylePrevButton(ImageButton btn) {
        if (isDarkTheme()) {
            btn.setImageResource(R.drawable.prev_nor_bk);
        } else {
            btn.setImageResource(R.drawable.prev_nor_lit);
        }
        btn.setBackgroundResource(ThemeResources.getDialogButtonBg());
    }

    /**
     * One of four setting-mode icon getters that share this chain. Each defaults to its theme1
     * drawable for theme1 and for unmatched names.
     */
    public static int getSettingModeStartIcon() {
        String theme = getCurrentThemeName();
        int res = R.drawable.setting_mode_start_theme1;
        if (theme.contentEquals("theme2"))
            res = R.drawable.setting_mode_start_theme2;
        else if (theme.contentEquals("theme3"))
            res = R.drawable.setting_mode_start_theme3;
        else if (theme.contentEquals("theme4"))
            res = R.drawable.setting_mode_start_theme4;
        else if (theme.contentEquals("theme5"))
            res = R.drawable.setting_mode_start_theme5;
        else if (theme.contentEquals("theme6"))
            res = R.drawable.setting_mode_start_theme6;
        else if (theme.contentEquals("theme7"))
            res = R.drawable.setting_mode_start_theme7;
        else if (theme.contentEquals("theme8"))
            res = R.drawable.setting_mode_start_theme8;
        else if (theme.contentEquals("theme9"))
            res = R.drawable.setting_mode_start_theme9;
        else if (theme.contentEquals("theme10"))
            res = R.drawable.setting_mode_start_theme10;
        else if (theme.contentEquals("theme11"))
            res = R.drawable.setting_mode_start_theme11;
        else if (theme.contentEquals("theme12"))
            res = R.drawable.setting_mode_start_theme12;
        return res;
    }

    /**
     * Same chain and theme1 fallback as getSettingModeStartIcon, for the center icon.
     */
    public static int getSettingModeCenterIcon() {
        String theme = getCurrentThemeName();
        int res = R.drawable.setting_mode_center_theme1;
        if (theme.contentEquals("theme2"))
            res = R.drawable.setting_mode_center_theme2;
        else if (theme.contentEquals("theme3"))
            res = R.drawable.setting_mode_center_theme3;
        else if (theme.contentEquals("theme4"))
            res = R.drawable.setting_mode_center_theme4;
        else if (theme.contentEquals("theme5"))
            res = R.drawable.setting_mode_center_theme5;
        else if (theme.contentEquals("theme6"))
            res = R.drawable.setting_mode_center_theme6;
        else if (theme.contentEquals("theme7"))
            res = R.drawable.setting_mode_center_theme7;
        else if (theme.contentEquals("theme8"))
            res = R.drawable.setting_mode_center_theme8;
        else if (theme.contentEquals("theme9"))
            res = R.drawable.setting_mode_center_theme9;
        else if (theme.contentEquals("theme10"))
            res = R.drawable.setting_mode_center_theme10;
        else if (theme.contentEquals("theme11"))
            res = R.drawable.setting_mode_center_theme11;
        else if (theme.contentEquals("theme12"))
            res = R.drawable.setting_mode_center_theme12;
        return res;
    }

    /**
     * Same chain and theme1 fallback, for the end icon.
     */
    public static int getSettingModeEndIcon() {
        String theme = getCurrentThemeName();
        int res = R.drawable.setting_mode_end_theme1;
        if (theme.contentEquals("theme2"))
            res = R.drawable.setting_mode_end_theme2;
        else if (theme.contentEquals("theme3"))
            res = R.drawable.setting_mode_end_theme3;
        else if (theme.contentEquals("theme4"))
            res = R.drawable.setting_mode_end_theme4;
        else if (theme.contentEquals("theme5"))
            res = R.drawable.setting_mode_end_theme5;
        else if (theme.contentEquals("theme6"))
            res = R.drawable.setting_mode_end_theme6;
        else if (theme.contentEquals("theme7"))
            res = R.drawable.setting_mode_end_theme7;
        else if (theme.contentEquals("theme8"))
            res = R.drawable.setting_mode_end_theme8;
        else if (theme.contentEquals("theme9"))
            res = R.drawable.setting_mode_end_theme9;
        else if (theme.contentEquals("theme10"))
            res = R.drawable.setting_mode_end_theme10;
        else if (theme.contentEquals("theme11"))
            res = R.drawable.setting_mode_end_theme11;
        else if (theme.contentEquals("theme12"))
            res = R.drawable.setting_mode_end_theme12;
        return res;
    }

    /**
     * Same chain and theme1 fallback, for the all icon.
     */
    public static int getSettingModeAllIcon() {
        String theme = getCurrentThemeName();
        int res = R.drawable.setting_mode_all_theme1;
        if (theme.contentEquals("theme2"))
            res = R.drawable.setting_mode_all_theme2;
        else if (theme.contentEquals("theme3"))
            res = R.drawable.setting_mode_all_theme3;
        else if (theme.contentEquals("theme4"))
            res = R.drawable.setting_mode_all_theme4;
        else if (theme.contentEquals("theme5"))
            res = R.drawable.setting_mode_all_theme5;
        else if (theme.contentEquals("theme6"))
            res = R.drawable.setting_mode_all_theme6;
        else if (theme.contentEquals("theme7"))
            res = R.drawable.setting_mode_all_theme7;
        else if (theme.contentEquals("theme8"))
            res = R.drawable.setting_mode_all_theme8;
        else if (theme.contentEquals("theme9"))
            res = R.drawable.setting_mode_all_theme9;
        else if (theme.contentEquals("theme10"))
            res = R.drawable.setting_mode_all_theme10;
        else if (theme.contentEquals("theme11"))
            res = R.drawable.setting_mode_all_theme11;
        else if (theme.contentEquals("theme12"))
            res = R.drawable.setting_mode_all_theme12;
        return res;
    }

    /**
     * Per-theme checkbox drawable, unlike getCheckBoxIcon, which switches only between light and
     * dark. Unmatched names get the theme1 drawable.
     */
    public static int getCheckBoxThemeIcon() {
        String theme = getCurrentThemeName();
        int res = R.drawable.checkbox_theme1;
        if (theme.contentEquals("theme2"))
            res = R.drawable.checkbox_theme2;
        else if (theme.contentEquals("theme3"))
            res = R.drawable.checkbox_theme3;
        else if (theme.contentEquals("theme4"))
            res = R.drawable.checkbox_theme4;
        else if (theme.contentEquals("theme5"))
            res = R.drawable.checkbox_theme5;
        else if (theme.contentEquals("theme6"))
            res = R.drawable.checkbox_theme6;
        else if (theme.contentEquals("theme7"))
            res = R.drawable.checkbox_theme7;
        else if (theme.contentEquals("theme8"))
            res = R.drawable.checkbox_theme8;
        else if (theme.contentEquals("theme9"))
            res = R.drawable.checkbox_theme9;
        else if (theme.contentEquals("theme10"))
            res = R.drawable.checkbox_theme10;
        else if (theme.contentEquals("theme11"))
            res = R.drawable.checkbox_theme11;
        else if (theme.contentEquals("theme12"))
            res = R.drawable.checkbox_theme12;
        return res;
    }

    /**
     * Apply the standard style for Button.
     */
    public static void styleButton(Button btn, boolean plain) {
        // With plain true, the theme is ignored and a fixed light background and text color are
        // used. Otherwise both follow isDarkTheme through the dialog button getters.
        if (plain) {
            btn.setBackgroundResource(R.drawable.button_dialog_light);
            btn.setTextColor(AppContext.getContext().getResources().getColorStateList(R.color.dialog_button_text_light));
        } else {
            btn.setBackgroundResource(ThemeResources.getDialogButtonBg());
            btn.setTextColor(ThemeResources.getDialogButtonTextColor());
        }
        // The bold font is applied in both branches.
        TextUtil.applyFontFromAsset(btn, "font/Quicksand-Bold.ttf");
    }

    /**
     * Apply the standard style for Button.
     */
    public static void styleDialogButton(Button btn) {
        // Themed (non-plain) variant of styleButton.
        styleButton(btn, false);
    }

    /**
     * Setting rows take their text color from the setting title color rather than the normal text
     * color.
     */
    public static void styleSettingItem(View layout, TextView textView) {
        if (isDarkTheme()) {
            layout.setBackgroundResource(R.drawable.item_setting_bg_dark);
        } else {
            layout.setBackgroundResource(R.drawable.item_setting_bg_light);
        }
        textView.setTextColor(getSettingItemTitleColor());
    }

    /**
     * Setting item title color in the light theme, white in the dark theme.
     */
    @ColorInt
    public static int getSettingItemTitleOrWhiteColor() {
        int id = R.color.setting_item_title_light;
        // In the dark variant, this uses white instead of the dark setting title color.
        if (isDarkTheme()) id = R.color.white;
        return AppContext.getContext().getResources().getColor(id);
    }

    /**
     * Get background for the round button.
     */
    @DrawableRes
    public static int getRoundButtonBg() {
        String theme = getCurrentThemeName();
        // Chain defaulting to theme2; theme1 has its own branch.
        int res = R.drawable.button_round_theme2;
        if (theme.contentEquals("theme1"))
            res = R.drawable.button_round_theme1;
        else if (theme.contentEquals("theme3"))
            res = R.drawable.button_round_theme3;
        else if (theme.contentEquals("theme4"))
            res = R.drawable.button_round_theme4;
        else if (theme.contentEquals("theme5"))
            res = R.drawable.button_round_theme5;
        else if (theme.contentEquals("theme6"))
            res = R.drawable.button_round_theme6;
        else if (theme.contentEquals("theme7"))
            res = R.drawable.button_round_theme7;
        else if (theme.contentEquals("theme8"))
            res = R.drawable.button_round_theme8;
        else if (theme.contentEquals("theme9"))
            res = R.drawable.button_round_theme9;
        else if (theme.contentEquals("theme10"))
            res = R.drawable.button_round_theme10;
        else if (theme.contentEquals("theme11"))
            res = R.drawable.button_round_theme11;
        else if (theme.contentEquals("theme12"))
            res = R.drawable.button_round_theme12;
        return res;
    }

    /**
     * Apply the round button background and text color.
     */
    public static void styleRoundButton(Button btn) {
        // The background follows the per-theme round button chain.
        btn.setBackgroundResource(ThemeResources.getRoundButtonBg());
        // The text list is requested with isPlain true, so the text stays text_light in every
        // theme, including dark ones.
        btn.setTextColor(ThemeResources.getTextColorStateList(true));
    }

    @DrawableRes
    public static int getRippleRoundAdd() {
        String theme = ThemeResources.getCurrentThemeName();
        // theme1 maps to the unsuffixed ripple_round_add, while theme2 and unmatched names get
        // ripple_round_add2.
        int res = R.drawable.ripple_round_add2;
        if (theme.contentEquals("theme1"))
            res = R.drawable.ripple_round_add;
        else if (theme.contentEquals("theme3"))
            res = R.drawable.ripple_round_add3;
        else if (theme.contentEquals("theme4"))
            res = R.drawable.ripple_round_add4;
        else if (theme.contentEquals("theme5"))
            res = R.drawable.ripple_round_add5;
        else if (theme.contentEquals("theme6"))
            res = R.drawable.ripple_round_add6;
        else if (theme.contentEquals("theme7"))
            res = R.drawable.ripple_round_add7;
        else if (theme.contentEquals("theme8"))
            res = R.drawable.ripple_round_add8;
        else if (theme.contentEquals("theme9"))
            res = R.drawable.ripple_round_add9;
        else if (theme.contentEquals("theme10"))
            res = R.drawable.ripple_round_add10;
        else if (theme.contentEquals("theme11"))
            res = R.drawable.ripple_round_add11;
        else if (theme.contentEquals("theme12"))
            res = R.drawable.ripple_round_add12;
        return res;
    }

    /**
     * Sets a light/dark header background, with the text color taken from the divider button
     * colors of the same variant.
     */
    public static void styleDetailHeader2(TextView view) {
        if (isDarkTheme()) {
            view.setBackgroundResource(R.drawable.header_detail2_bg_dark);
            // Colors are resolved on each call, so restyling the same view after a theme change
            // picks up the new variant.
            view.setTextColor(AppContext.getContext().getResources().getColor(R.color.divider_button_dark));
        } else {
            view.setBackgroundResource(R.drawable.header_detail2_bg_light);
            view.setTextColor(AppContext.getContext().getResources().getColor(R.color.divider_button_light));
        }
    }

    /**
     * Delegates to styleDetailHeader2 with no change.
     */
    public static void applyHeaderStyle(TextView view) {
        styleDetailHeader2(view);
    }

    /**
     * Returns getDetailBg2Color unchanged.
     */
    @ColorInt
    public static int getDetailBackgroundColor() {
        return getDetailBg2Color();
    }

    /**
     * Returns getDetailText2Color unchanged.
     */
    @ColorInt
    public static int getDetailTextColor() {
        return getDetailText2Color();
    }

    /**
     * Returns getNormalTextColor unchanged.
     */
    @ColorInt
    public static int getExplanationTextColor() {
        return getNormalTextColor();
    }

    /**
     * Delegates to styleFlatTextView.
     */
    public static void styleHeader(TextView view) {
        styleFlatTextView(view);
    }

    /**
     * The colors here are literal hex strings parsed on every call rather than color resources.
     * Changing them means editing this method, not the resource files.
     */
    public static void styleFlatTextView(TextView view) {
        if (isDarkTheme()) {
            view.setTextColor(Color.parseColor("#7e7e7e"));
            view.setBackgroundColor(Color.parseColor("#353535"));
        } else {
            view.setTextColor(Color.parseColor("#4a4a4a"));
            view.setBackgroundColor(Color.parseColor("#e7e7e7"));
        }

        // The bold font is applied in both variants.
        TextUtil.applyFontFromAsset(view, "font/Quicksand-Bold.ttf");
    }

    /**
     * Fixed light version of styleDetailHeader2, used whatever the theme.
     */
    public static void styleLightDetailHeader(TextView view) {
        view.setBackgroundResource(R.drawable.header_detail2_bg_light);
        view.setTextColor(AppContext.getContext().getResources().getColor(R.color.divider_button_light));
    }

    /**
     * Unlike styleDetailHeader2, this uses the quiz result header text colors and applies the bold
     * font.
     */
    public static void styleDetailHeader(TextView view) {
        if (isDarkTheme()) {
            view.setBackgroundResource(R.drawable.detail_header_dark);
            view.setTextColor(AppContext.getContext().getResources().getColor(R.color.text_quiz_result_detail_header_dark));
        } else {
            view.setBackgroundResource(R.drawable.detail_header_light);
            view.setTextColor(AppContext.getContext().getResources().getColor(R.color.text_quiz_result_detail_header_light));
        }

        TextUtil.applyFontFromAsset(view, "font/Quicksand-Bold.ttf");
    }

    @DrawableRes
    public static int getDialogHeaderBg() {
        String theme = getCurrentThemeName();
        // Chain defaulting to theme2 for unmatched names.
        int res = R.drawable.dialog_header_theme2;
        if (theme.contentEquals("theme1"))
            res = R.drawable.dialog_header_theme1;
        else if (theme.contentEquals("theme3"))
            res = R.drawable.dialog_header_theme3;
        else if (theme.contentEquals("theme4"))
            res = R.drawable.dialog_header_theme4;
        else if (theme.contentEquals("theme5"))
            res = R.drawable.dialog_header_theme5;
        else if (theme.contentEquals("theme6"))
            res = R.drawable.dialog_header_theme6;
        else if (theme.contentEquals("theme7"))
            res = R.drawable.dialog_header_theme7;
        else if (theme.contentEquals("theme8"))
            res = R.drawable.dialog_header_theme8;
        else if (theme.contentEquals("theme9"))
            res = R.drawable.dialog_header_theme9;
        else if (theme.contentEquals("theme10"))
            res = R.drawable.dialog_header_theme10;
        else if (theme.contentEquals("theme11"))
            res = R.drawable.dialog_header_theme11;
        else if (theme.contentEquals("theme12"))
            res = R.drawable.dialog_header_theme12;
        return res;
    }

    @DrawableRes
    public static int getMoreConjugationIcon() {
        // Light/dark pair; the dark variant carries the "_bk" suffix.
        int res = R.drawable.more_conjugation_icon;
        if (isDarkTheme())
            res = R.drawable.more_conjugation_icon_bk;
        return res;
    }

    /**
     * Styles all four views together. Both text views get the same literal color in each variant.
     */
    public static void styleBubble(LinearLayout bubble, ImageView icon, TextView textView, TextView textView2) {
        if (isDarkTheme()) {
            bubble.setBackgroundResource(R.drawable.bubble_bg_dark);
            icon.setImageResource(R.drawable.triangle_bk);
            // The text colors are parsed from literal strings, not read from resources.
            textView.setTextColor(Color.parseColor("#cdcdcd"));
            textView2.setTextColor(Color.parseColor("#cdcdcd"));
        } else {
            bubble.setBackgroundResource(R.drawable.bubble_bg_light);
            icon.setImageResource(R.drawable.triangle_lit);
            textView.setTextColor(Color.parseColor("#6a7584"));
            textView2.setTextColor(Color.parseColor("#6a7584"));
        }
    }

    @DrawableRes
    public static int getMyMemoCountBg() {
        String theme = ThemeResources.getCurrentThemeName();
        // Chain defaulting to theme2; theme1 has its own branch.
        int res = R.drawable.bg_my_memo_count_theme2;
        if (theme.contentEquals("theme1"))
            res = R.drawable.bg_my_memo_count_theme1;
        else if (theme.contentEquals("theme3"))
            res = R.drawable.bg_my_memo_count_theme3;
        else if (theme.contentEquals("theme4"))
            res = R.drawable.bg_my_memo_count_theme4;
        else if (theme.contentEquals("theme5"))
            res = R.drawable.bg_my_memo_count_theme5;
        else if (theme.contentEquals("theme6"))
            res = R.drawable.bg_my_memo_count_theme6;
        else if (theme.contentEquals("theme7"))
            res = R.drawable.bg_my_memo_count_theme7;
        else if (theme.contentEquals("theme8"))
            res = R.drawable.bg_my_memo_count_theme8;
        else if (theme.contentEquals("theme9"))
            res = R.drawable.bg_my_memo_count_theme9;
        else if (theme.contentEquals("theme10"))
            res = R.drawable.bg_my_memo_count_theme10;
        else if (theme.contentEquals("theme11"))
            res = R.drawable.bg_my_memo_count_theme11;
        else if (theme.contentEquals("theme12"))
            res = R.drawable.bg_my_memo_count_theme12;
        return res;
    }

    @DrawableRes
    public static int getMemoFloatingBtnBg() {
        int res = R.drawable.bg_memo_floating_btn;
        // Light/dark floating button background.
        if (isDarkTheme()) res = R.drawable.bg_memo_floating_btn_dark;
        return res;
    }

    /**
     * Resolves both drawable IDs through the application context and applies them in order:
     * progress first, then thumb.
     */
    public static void styleSeekBar(SeekBar seekBar) {
        Resources res = AppContext.getContext().getResources();
        // The getter picks the ID by theme; getDrawable turns it into a Drawable before the seek
        // bar takes it.
        seekBar.setProgressDrawable(res.getDrawable(getSeekBarProgressDrawable()));
        seekBar.setThumb(res.getDrawable(getSeekBarThumbDrawable()));
    }

    @DrawableRes
    public static int getSeekBarProgressDrawable() {
        String theme = ThemeResources.getCurrentThemeName();
        // Unmatched names fall back to the theme2 drawable; the explicit cases cover the other
        // eleven names.
        int res = R.drawable.seekbar_theme2_prgress;
        switch (theme) {
            case "theme1" :
                res = R.drawable.seekbar_theme1_prgress;
                break;
            case "theme3" :
                res = R.drawable.seekbar_theme3_prgress;
                break;
            case "theme4" :
                res = R.drawable.seekbar_theme4_prgress;
                break;
            case "theme5" :
                res = R.drawable.seekbar_theme5_prgress;
                break;
            case "theme6" :
                res = R.drawable.seekbar_theme6_prgress;
                break;
            case "theme7" :
                res = R.drawable.seekbar_theme7_prgress;
                break;
            case "theme8" :
                res = R.drawable.seekbar_theme8_prgress;
                break;
            case "theme9" :
                res = R.drawable.seekbar_theme9_prgress;
                break;
            case "theme10" :
                res = R.drawable.seekbar_theme10_prgress;
                break;
            case "theme11" :
                res = R.drawable.seekbar_theme11_prgress;
                break;
            case "theme12" :
                res = R.drawable.seekbar_theme12_prgress;
                break;
        }

        return res;
    }

    @DrawableRes
    public static int getSeekBarThumbDrawable() {
        String theme = ThemeResources.getCurrentThemeName();
        // Uses the same mapping as getSeekBarProgressDrawable, so the track and thumb come from
        // one theme.
        int res = R.drawable.seekbar_theme2_thumb;
        switch (theme) {
            case "theme1" :
                res = R.drawable.seekbar_theme1_thumb;
                break;
            case "theme3" :
                res = R.drawable.seekbar_theme3_thumb;
                break;
            case "theme4" :
                res = R.drawable.seekbar_theme4_thumb;
                break;
            case "theme5" :
                res = R.drawable.seekbar_theme5_thumb;
                break;
            case "theme6" :
                res = R.drawable.seekbar_theme6_thumb;
                break;
            case "theme7" :
                res = R.drawable.seekbar_theme7_thumb;
                break;
            case "theme8" :
                res = R.drawable.seekbar_theme8_thumb;
                break;
            case "theme9" :
                res = R.drawable.seekbar_theme9_thumb;
                break;
            case "theme10" :
                res = R.drawable.seekbar_theme10_thumb;
                break;
            case "theme11" :
                res = R.drawable.seekbar_theme11_thumb;
                break;
            case "theme12" :
                res = R.drawable.seekbar_theme12_thumb;
                break;
        }

        return res;
    }

    /**
     * Uses the same bubble and triangle resources as styleBubble, but for a RelativeLayout and
     * without text views.
     */
    public static void styleBubbleRelative(ImageView icon, RelativeLayout layout) {
        if (isDarkTheme()) {
            icon.setImageResource(R.drawable.triangle_bk);
            layout.setBackgroundResource(R.drawable.bubble_bg_dark);
        } else {
            icon.setImageResource(R.drawable.triangle_lit);
            layout.setBackgroundResource(R.drawable.bubble_bg_light);
        }
    }

    /**
     * The background and text color both follow light/dark.
     */
    public static void styleEditText(EditText editText) {
        if (isDarkTheme()) {
            editText.setBackgroundResource(R.drawable.edittext_dark);
        } else {
            editText.setBackgroundResource(R.drawable.edittext_light);
        }
        // The text color comes from getNormalTextColor, so it matches the item and selected row
        // styles.
        editText.setTextColor(ThemeResources.getNormalTextColor());
    }
}

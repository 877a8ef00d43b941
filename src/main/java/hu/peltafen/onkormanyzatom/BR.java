/*
 * Gives each bindable property or layout variable name its own int id. The ids run consecutively
 * from 0, and after _all the names are in alphabetical order. Binding code can then name a
 * property with this constant instead of a string.
 */
package hu.peltafen.onkormanyzatom;

public class BR {
    /**
     * In the Android data binding library, _all with value 0 signals that every property of an
     * observable changed, not just one.
     */
    public static final int _all = 0;
    /**
     * Each id is the name's position in the sorted list, so inserting a new name shifts every
     * later value. Refer to the constants, never to their literal numbers.
     */
    public static final int acceptText = 1;
    public static final int adapter = 2;
    public static final int addressListener = 3;
    public static final int adventure = 4;
    public static final int article = 5;
    public static final int card = 6;
    public static final int category = 7;
    public static final int categoryImage = 8;
    public static final int cityCard = 9;
    public static final int enabled = 10;
    public static final int endDrawable = 11;
    public static final int event = 12;
    public static final int humidity = 13;
    public static final int image = 14;
    public static final int imagesAdapter = 15;
    public static final int information = 16;
    public static final int itemDecoration = 17;
    public static final int itemSpace = 18;
    public static final int menuAdapter = 19;
    public static final int menuItemDecoration = 20;
    public static final int module = 21;
    public static final int notification = 22;
    public static final int pinnedModulesAdapter = 23;
    public static final int pinnedModulesSpace = 24;
    public static final int placeholder = 25;
    public static final int point = 26;
    public static final int problem = 27;
    public static final int problemCategory = 28;
    public static final int progress = 29;
    public static final int progressVisible = 30;
    public static final int publication = 31;
    public static final int question = 32;
    public static final int questionnaire = 33;
    public static final int realFeel = 34;
    public static final int selected = 35;
    public static final int snippet = 36;
    public static final int startDrawable = 37;
    public static final int status = 38;
    public static final int task = 39;
    public static final int taskAdapter = 40;
    public static final int title = 41;
    public static final int topLeftModule = 42;
    public static final int topRightModule = 43;
    public static final int url = 44;
    public static final int user = 45;
    public static final int viewModel = 46;
    public static final int weather = 47;
    /**
     * windSpeed has the highest id, 48, so the ids cover 0 through 48 with no gaps, 49 constants
     * in total.
     */
    public static final int windSpeed = 48;
}

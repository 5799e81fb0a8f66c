package unnamed;

/**
 * The ids of the data-binding variables that the voice broadcast's binding classes set and notify (0 stands for all).
 */
public class BindingVariables {
    public static final int _all = 0;
    public static final int CLICK_LISTENER = 1;
    public static final int DATA_BEAN = 2;
    public static final int currentType = 3;
    public static final int isChecked = 4;
    public static final int onClickListener = 5;
    public static final int timeEntity = 6;
    public static final int type = 7;
    public static final int viewModel = 8;
    public static final int voicePlayActivity = 9;
}

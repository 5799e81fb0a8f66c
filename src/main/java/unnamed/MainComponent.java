package unnamed;

import com.module.fortyfivedays.mvp.ui.activity.QjFortyFiveDaysActivity;

/** The 45-day page's component: gives the page its presenter. */
public interface MainComponent {

    void inject(QjFortyFiveDaysActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder mainPresenter(MainPresenter module);

        MainComponent build();
    }
}

// Stands in for PagerBottomTabStrip's me.majiajie.pagerbottomtabstrip.NavigationController: the handle on a built
// PageNavigationView that adds tabs, selects one and reports selections.
package me.majiajie.pagerbottomtabstrip;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class NavigationController {

    private final PageNavigationView view;

    NavigationController(PageNavigationView view) {
        this.view = view;
    }

    public void setSelect(int index) {
        view.select(index);
    }

    public int getSelected() {
        return view.getSelectedIndex();
    }

    public int getItemCount() {
        return view.getItems().size();
    }

    public String getItemName(int index) {
        return view.getItems().get(index).getTitle();
    }

    public void addItem(int index, BaseTabItem item) {
        view.addTab(index, item);
    }

    public void setTabSelectListener(OnTabItemSelectedListener listener) {
        view.setListener(listener);
    }
}

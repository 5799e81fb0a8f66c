/*
 * Renders the list given to setData into a container the caller supplies, and switches that
 * container's visibility while firing the stored show and dismiss listeners. All state sits in the
 * one shared instance, so calling show on a new container hides the previous one.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.module.video.adapter.QjChooseAdapter;
import com.module.video.core.bean.QjChooseBean;
import com.pelnovo.tianqi.R;

import java.util.List;

public class ChoosePopupManager {

    /**
     * INSTANCE is created through class loading on the first getInstance call.
     */
    public static class Holder {
        public static final ChoosePopupManager INSTANCE = new ChoosePopupManager();
    }

    public static ChoosePopupManager getInstance() {
        return ChoosePopupManager.Holder.INSTANCE;
    }

    public Context context;
    public List<QjChooseBean> data = null;
    public ViewGroup container = null;
    public DismissListener dismissListener = null;
    public ShowListener showListener = null;

    public void hide() {
        if (container == null) {
            return;
        }
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        container.setVisibility(View.GONE);
    }

    /**
     * Does not change visibility or fire showListener, so the list appears only if the container
     * is already visible or toggle is called next.
     */
    public void show(Context context, final ViewGroup container, ChooseListener chooseListener) {
        if (container == null) {
            return;
        }
        this.context = context;
        // Switching to a different container hides the old one and fires the current dismiss
        // listener, which is still the one stored by the previous show.
        if (this.container != null && this.container != container) {
            this.container.setVisibility(View.GONE);
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
        this.container = container;
        View view = LayoutInflater.from(this.context).inflate(R.layout.qj_video_view_popupview, null);
        RecyclerView mRecyclerView = view.findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        // Items come from the data field, so setData must be called before show; a later setData
        // does not reach this adapter.
        QjChooseAdapter adapter = new QjChooseAdapter(null);
        mRecyclerView.setAdapter(adapter);
        adapter.setData(data);
        adapter.setListener(chooseListener);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, // 全屏宽度
            ViewGroup.LayoutParams.WRAP_CONTENT // 高度根据内容自适应
        );
        this.container.removeAllViews();
        this.container.addView(view, params);
    }

    public void showWithDismissListener(Context context, final ViewGroup container,
                                        ChooseListener chooseListener, DismissListener dismissListener) {
        // Listeners are stored only after show runs, so a container switch inside show fires the
        // listener from the previous call, not this one.
        show(context, container, chooseListener);
        this.dismissListener = dismissListener;
    }

    public void showWithListeners(Context context, final ViewGroup container,
                                  ChooseListener chooseListener, DismissListener dismissListener,
                                  ShowListener showListener) {
        show(context, container, chooseListener);
        this.dismissListener = dismissListener;
        this.showListener = showListener;
    }


    public void setData(List<QjChooseBean> data) {
        this.data = data;
    }

    public void toggle() {
        if (container == null) {
            return;
        }
        // Hiding goes through hide so the dismiss listener fires; showing fires showListener,
        // which plain show never sets or clears.
        if (container.getVisibility() == View.VISIBLE) {
            hide();
        } else {
            container.setVisibility(View.VISIBLE);
            if (showListener != null) {
                showListener.onShow();
            }
        }
    }
}

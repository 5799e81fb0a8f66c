/*
 * Shows a bottom dialog that lists the given comments, with their count as its title, and lets the
 * user either close it or submit new text through a listener. A vertical RecyclerView backed by
 * OsAdCommentAdapter renders the list. The input field takes focus as soon as the dialog opens.
 * Each accepted submission passes the trimmed text to the listener and clears the field, so the
 * dialog stays open for more entries.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.comm.ads.lib.ui.adapter.OsAdCommentAdapter;
import com.pelnovo.tianqi.R;

import java.util.List;

public class CommentDialogHelper {
    public static void showCommentDialog(Context context, List<CommentItem> commentAllData, CommentListener listener) {
        BottomDialog dialog = new BottomDialog(context, R.layout.ad_yyw_view_comment, true);
        TextView commentNum = (TextView) dialog.findContentView(R.id.ad_yyw_tv_comment_title);
        // The title shows the raw count, so an empty list shows "0". Concatenating with "" makes
        // the int a String, so setText(CharSequence) runs instead of the int overload that would
        // treat the count as a resource id.
        commentNum.setText(commentAllData.size() + "");
        RecyclerView recyclerView = (RecyclerView) dialog.findContentView(R.id.ad_yyw_rv_comment_recyclerview);
        OsAdCommentAdapter commentAdapter = new OsAdCommentAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(commentAdapter);
        commentAdapter.setData(commentAllData);
        dialog.findContentView(R.id.ad_yyw_iv_comment_spread).setOnClickListener(v -> {
            Tracker.onClick(v);
            dialog.dismiss();
        });
        EditText commentInput = (EditText) dialog.findContentView(R.id.ad_yyw_et_comment_input);
        commentInput.setFocusable(true);
        commentInput.setFocusableInTouchMode(true);
        commentInput.requestFocus();

        dialog.findContentView(R.id.ad_yyw_tv_comment_add).setOnClickListener(v ->
        {
            Tracker.onClick(v);
            // Whitespace-only input such as "   " passes the first check but fails the trimmed
            // one, so nothing is sent.
            if (!TextUtils.isEmpty(commentInput.getText().toString()) && !TextUtils.isEmpty(commentInput.getText().toString().trim())) {
                if (listener != null) {
                    listener.addCommit(commentInput.getText().toString().trim());
                    // The field is cleared only when a listener exists, so without one the typed
                    // text stays in place.
                    commentInput.setText("");
                }
            }
        });
        // Taps outside the dialog do not close it, so among the handlers set here only the spread
        // icon's closes it.
        dialog.setTouchOutsideEnabled(false);
        dialog.show();
    }

    public interface CommentListener {
        void addCommit(String commentData);
    }
}

/*
 * Supplies the layout and view ids for a list's load-more footer and lets callers replace its
 * no-more-data and failure texts.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvetor.syhsdk.R;

public class SimpleLoadMoreView extends LoadMoreViewBase {

    private String noMoreDataText;
    private String failPromptText;

    @Override
    public void setNoMoreDataText(String noMoreDataText) {
        this.noMoreDataText = noMoreDataText;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        // A null or empty text leaves the layout's own text in place; both texts are set before
        // the base class's convert runs.
        if (!TextUtils.isEmpty(noMoreDataText)) {
            holder.setText(R.id.tv_no_more_data, noMoreDataText);
        }
        if (!TextUtils.isEmpty(failPromptText)) {
            // The failure prompt gets a fixed suffix appended to the caller's text.
            holder.setText(R.id.tv_fail_prompt, failPromptText + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.convert(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.syh_content_cpu_view_simple_load_more2;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public void setFailPromptText(String failPromptText) {
        this.failPromptText = failPromptText;
    }
}

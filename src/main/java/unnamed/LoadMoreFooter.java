/*
 * Provides the load-more footer of a list. It supplies the layout and the view ids shown while
 * loading, after a failed load and at the end of data, and fills their texts in convert. Text
 * given through setNoMoreDataText and setFailPromptText is kept in fields and replaces the default
 * text on the next convert.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvetor.basis.R;

/**
 * 加载更多视图
 **/
public class LoadMoreFooter extends LoadMoreViewBase {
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
    public int getLayoutId() {
        return R.layout.view_simple_load_more2;
    }

    private String noMoreDataText;
    private String failPromptText;
    @Override
    public void setNoMoreDataText(String noMoreDataText){
        this.noMoreDataText = noMoreDataText;
    }
    @Override
    public void convert(BaseViewHolder holder) {
        int noMoreDataTextId = R.id.tv_no_more_data;
        // The defaults are written first on every bind, so a reused footer shows the default again
        // once the custom text is cleared to null or empty.
        holder.setText(noMoreDataTextId,  StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(!TextUtils.isEmpty(this.noMoreDataText)){
                holder.setText(noMoreDataTextId,  this.noMoreDataText);
            }
        int failPromptTextId = R.id.tv_fail_prompt;
        holder.setText(failPromptTextId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(!TextUtils.isEmpty(this.failPromptText)){
            // A fixed suffix is appended to the custom fail prompt, while the no-more-data text is
            // used as given.
            holder.setText(failPromptTextId, this.failPromptText + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        holder.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.convert(holder);
    }

    @Override
    public void setFailPromptText(String failPromptText) {
        this.failPromptText = failPromptText;
    }
}

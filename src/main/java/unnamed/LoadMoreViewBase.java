/*
 * Adapts BaseLoadMoreView so that a subclass supplies only the layout and view ids. The adapter
 * calls convert with the current status, which is stored and then decides visibility, so at most
 * one of the loading, failed or end views is shown. The Complete state reuses the loading view, so
 * with status Complete all three views are hidden.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A list's load-more footer given by a layout and the ids of its loading, failed and no-more views;
 * convert(holder) shows the one view of the current status.
 */
public abstract class LoadMoreViewBase extends BaseLoadMoreView {
    /**
     * Starts as Complete, so calling convert(holder) before any status arrives hides every footer
     * view.
     */
    private LoadMoreStatus status = LoadMoreStatus.Complete;

    public abstract int getLayoutId();

    public abstract int getLoadingViewId();

    public abstract int getLoadFailViewId();

    public abstract int getLoadEndViewId();

    public abstract void setNoMoreDataText(String text);

    public abstract void setFailPromptText(String text);

    @Override
    public View getRootView(ViewGroup parent) {
        // attachToRoot is false because the adapter adds the view itself; passing parent still
        // applies its layout params.
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.getView(getLoadingViewId());
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        // Complete has no view of its own; returning the loading view means convert hides it in
        // that state.
        return getLoadingView(holder);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(getLoadEndViewId());
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(getLoadFailViewId());
    }

    @Override
    public void convert(BaseViewHolder holder, int position, LoadMoreStatus status) {
        // Stored before the call so the one-argument convert, which can also be called on its own,
        // uses the latest status.
        this.status = status;
        convert(holder);
    }

    public void convert(BaseViewHolder holder) {
        // For example, status Fail makes loading GONE, the fail view VISIBLE and the end view
        // GONE.
        getLoadingView(holder).setVisibility(status == LoadMoreStatus.Loading ? View.VISIBLE : View.GONE);
        getLoadFailView(holder).setVisibility(status == LoadMoreStatus.Fail ? View.VISIBLE : View.GONE);
        getLoadEndView(holder).setVisibility(status == LoadMoreStatus.End ? View.VISIBLE : View.GONE);
    }
}

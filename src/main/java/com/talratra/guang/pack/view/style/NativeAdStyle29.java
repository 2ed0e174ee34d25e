/*
 * Binds template style 29 by giving the base class the layout id and looking up each ad part by
 * view id in the inherited rootView. The four app-info setters share one rule: the text view is
 * filled and shown only for a non-empty value, otherwise hidden with GONE, and nothing happens if
 * the layout lacks that id. The call-to-action button serves as both the click view and the CTA
 * text, and the template has no logo view.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import unnamed.BaseAdClickHandler;

/**
 * Native template style 29: a picture ad with the app facts an app-download ad must show (version,
 * developer, privacy agreement and permission pages), filled by the GDT loader (NativeUnifiedAdAdapter).
 */
public class NativeAdStyle29 extends BaseAdClickHandler {

    public NativeAdStyle29(Context context, ViewGroup parent) {
        super(context, parent);
    }

    private void setAppInfo(int id, String value) {
        TextView view = rootView.findViewById(id);
        if (view != null) {
            view.setText(value);
            // For example, a null version name sets empty text and GONE, so no blank row takes up
            // space.
            view.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        }
    }

    public void setVersionName(String versionName) {
        setAppInfo(R.id.tv_app_version, versionName);
    }

    public void setAuthorName(String authorName) {
        setAppInfo(R.id.tv_app_author, authorName);
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        setAppInfo(R.id.tv_app_privacy, privacyAgreement);
    }

    /**
     * The permissions value is shown only as text; nothing here opens it.
     */
    public void setPermissionsUrl(String permissionsUrl) {
        setAppInfo(R.id.tv_app_permissions, permissionsUrl);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public ImageView getAdTagView() {
        return rootView.findViewById(R.id.iv_tag);
    }

    @Override
    @NonNull
    public View getClickView() {
        // This is the same view as getCtaView, so a tap on the button counts as the click; it is
        // annotated NonNull, so the layout must contain this id.
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public TextView getCtaView() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getLogoView() {
        // The layout has no logo slot, so callers always get null.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_29;
    }
}

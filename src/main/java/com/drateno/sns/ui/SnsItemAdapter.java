/*
 * List adapter over the owner's SNS platform list, read from snsHelper on every call so the rows
 * follow that list. Each row shows the platform icon taken from the owner and a label built from a
 * share-to pattern. The label uses localized names for the Sina and Tencent types and the
 * platform's own name otherwise.
 */
package com.drateno.sns.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drateno.sdk.UIUtils;
import com.drateno.sdk.myenum.Yodo1SNSType;
import com.drateno.sns.SnsPlatform;

final class SnsItemAdapter extends BaseAdapter {
    SnsItemAdapter(Yodo1SnsUI thiz) {
        super();
        owner = thiz;
    }

    public final void setActivity(Activity sns_activity) {
        activity = sns_activity;
    }

    /**
     * Count and items both come from getSNSInfos, so they agree as long as that list is not
     * changed between calls.
     */
    public final int getCount() {
        return owner.snsHelper.getSNSInfos().size();
    }

    public final Object getItem(int position) {
        return owner.snsHelper.getSNSInfos().get(position);
    }

    /**
     * Ids are positions, so an id does not stay with a platform if the list changes.
     */
    public final long getItemId(int position) {
        return position;
    }


    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A row is inflated only when there is no recycled view to reuse.
        if (view == null) {
            view = LayoutInflater.from(owner.context).inflate(UIUtils.getResLayout(owner.context, "drateno_sns_item"), null);
        }

        SnsPlatform platform = (SnsPlatform) getItem(position);

        String itemText;
        if (platform != null) {
            String itemFormat = owner.context.getString(UIUtils
                    .getResStringId(owner.context, "drateno_shareto_pattern"));

            String snsName;
            // A null id skips the localized lookups and uses the platform name.
            if (platform.getId() != null) {
                if (platform.getId().equals(Yodo1SNSType.SNSTYPE_SINA.getSnsType())) {
                    snsName = owner.context.getString(
                            UIUtils.getResStringId(owner.context, "drateno_string_sina_weibo"));
                } else if (platform.getId().equals(Yodo1SNSType.SNSTYPE_TENCENT.getSnsType())) {
                    snsName = owner.context.getString(
                            UIUtils.getResStringId(owner.context, "drateno_string_tencent_weibo"));
                } else {
                    snsName = platform.getName();
                }
            } else {
                snsName = platform.getName();
            }

            // The resolved name is the pattern's only format argument.
            itemText = String.format(itemFormat, snsName);
        } else {
            // A null platform leaves the label text null.
            itemText = null;
        }

        ImageView imgIcon = (ImageView) view.findViewById(UIUtils.getResId(owner.context, "drateno_sns_item_icon"));
        // The icon is looked up through the owner by platform id.
        imgIcon.setImageBitmap(owner.getSnsIcon(owner.context, platform.getId()));

        TextView txtName = (TextView) view.findViewById(UIUtils.getResId(owner.context, "drateno_sns_item_name"));
        txtName.setText(itemText);

        return view;
    }

    private Activity activity;
    final Yodo1SnsUI owner;
}

/*
 * Binds LocItem rows into cards that show a title, optional recommendation text, a hot marker, an
 * image loaded from a URL built from the item's type, and a selection switch. Tapping a row logs a
 * statistics event. It then either selects that location, turning its switch on and saving its
 * type through SettingsStore.setTag, or hands the title and type to the OnShowPayDiaLis listener
 * when the type is neither enabled nor has a stored code. Binding reads the saved tag again, so
 * switch states follow SettingsStore rather than the recycled views.
 */
package com.raltebex.up.fragment;

import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.raltebex.component.core.ContextHolder;
import com.raltebex.component.core.CoreUtils;
import com.raltebex.up.SettingsStore;
import com.raltebex.up.R;
import com.raltebex.up.UrlUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sevenheaven.iosswitch.ShSwitchView;

import java.util.ArrayList;

/**
 * Lists locations with a switch per row. At most one switch is on: the row whose type equals
 * SettingsStore.getTag(), held in currentSwitch.
 */
public class LocAdapter extends RecyclerView.Adapter<LocAdapter.VH> {
    /**
     * Receives the title and type of a tapped row that has no access yet.
     */
    private OnShowPayDiaLis showPayDiaLis;
    /**
     * The adapter owns this list. setItems copies into it, so later changes to the caller's list
     * do not alter the rows until setItems is called again.
     */
    private ArrayList<LocItem> items = new ArrayList<>();
    private DisplayImageOptions displayImageOptions;
    /**
     * Switch of the selected row. Binding and taps both update it, so setCurrentSwitchOpen can
     * turn the old one off.
     */
    private ShSwitchView currentSwitch;

    public interface OnShowPayDiaLis {
        void onShow(String title, String type);
    }

    private LocAdapter() {
    }

    public LocAdapter(OnShowPayDiaLis showPayDiaLis) {
        this.showPayDiaLis = showPayDiaLis;
        displayImageOptions = getDisplayImageOption();
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(ContextHolder.getContext());
        // The ImageLoader is set up here because onBindViewHolder calls displayImage on the same
        // shared instance.
        ImageLoader.getInstance().init(config);
    }

    public void setItems(ArrayList<LocItem> items) {
        this.items.clear();
        this.items.addAll(items);
        // Rebinding every row also resets each switch from the saved tag.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        final LocItem item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.itemView.setOnClickListener((view) -> {
            StatService.onEvent(ContextHolder.getContext(), item.getType(), SettingsStore.getDeviceId(), 1);
            // A row counts as open when its type is enabled or has a non-empty stored code; either
            // one alone is enough.
            if (SettingsStore.isEnabled(item.getType()) || !CoreUtils.isEmpty(SettingsStore.getCode(item.getType()))) {
                // The switch goes on with animation. The tag saved next is what later binds use to
                // keep it on.
                setCurrentSwitchOpen(holder.switchView, true);
                SettingsStore.setTag(item.getType());
            } else {
                showPayDiaLis.onShow(item.getTitle(), item.getType());
            }
        });
        ImageLoader.getInstance().displayImage(UrlUtil.buildLocImgUrl(item.getType()), holder.locImg, displayImageOptions);
        holder.hotView.setVisibility(item.getHot() ? View.VISIBLE : View.GONE);
        String commend = item.getCommend();
        if (CoreUtils.isEmpty(commend)) {
            holder.tx_recommend.setVisibility(View.GONE);
        } else {
            holder.tx_recommend.setVisibility(View.VISIBLE);
            holder.tx_recommend.setText(commend);
        }
        // Recycled holders may still show an old state, so the switch is always set here, without
        // animation. SettingsStore.getTag() must not return null.
        if (SettingsStore.getTag().equalsIgnoreCase(item.getType())) {
            currentSwitch = holder.switchView;
            holder.switchView.setOn(true, false);
        } else {
            holder.switchView.setOn(false, false);
        }
    }

    /**
     * Turns the previous switch off, unless it is the same view, then turns the given one on.
     * Tapping B while A is on leaves A off and B on; tapping A again just keeps A on.
     */
    private void setCurrentSwitchOpen(ShSwitchView switchView, boolean animation) {
        if (null != currentSwitch && currentSwitch != switchView) {
            currentSwitch.setOn(false, animation);
        }
        currentSwitch = switchView;
        currentSwitch.setOn(true, animation);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_loc, parent, false);
        return new VH(v);
    }

    static class VH extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView tx_recommend;
        final View hotView;
        final ShSwitchView switchView;
        final ImageView locImg;

        VH(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tx_title);
            tx_recommend = itemView.findViewById(R.id.tx_recommend);
            hotView = itemView.findViewById(R.id.view_loc_hot);
            switchView = itemView.findViewById(R.id.view_loc_switch);
            // Disabled here; the adapter changes its state only through setOn.
            switchView.setEnabled(false);
            locImg = itemView.findViewById(R.id.img_loc);
        }
    }

    private DisplayImageOptions getDisplayImageOption() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.drawable_clean)
                .showImageForEmptyUri(R.drawable.drawable_clean)
                .showImageOnFail(R.drawable.drawable_clean)
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(5))
                .displayer(new FadeInBitmapDisplayer(100))
                .build();
    }
}

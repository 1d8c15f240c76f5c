/*
 * Shows a ticket's picture URLs as thumbnails and opens a full-screen preview on tap. Neither the
 * constructors nor setPics leave pics null. On a tap, the whole list is wrapped as LocalMedia
 * objects and handed to the picture library's external preview, starting at the tapped index. The
 * context must be a RepairCallBackDetailActivity, because the click casts it to that type.
 */
package app.repair;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.community.propertyservice.repair.view.RepairCallBackDetailActivity;

import com.yalantis.ucrop.entity.LocalMedia;
import com.luck.picture.lib.model.PictureConfig;
import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RepairPicAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> pics;
    /**
     * Rebuilt from the current pics on every tap, so the preview reflects any setPics change.
     */
    private ArrayList<LocalMedia> previewPics;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((PicViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public RepairPicAdapter(Context context) {
        this.context = context;
        pics = new ArrayList<>();
    }

    public RepairPicAdapter(Context context, List<String> pics) {
        this.context = context;
        // Null input becomes an empty list, so bindHolder can index pics without a null check.
        this.pics = pics == null ? new ArrayList<String>() : pics;
    }

    public PicViewHolder createHolder(ViewGroup parent, int viewType) {
        return new PicViewHolder(LayoutInflater.from(context).inflate(R.layout.item_repair_callback_detai_pics, parent, false));
    }

    public void bindHolder(final PicViewHolder holder, int position) {
        ImageLoader.load(context, pics.get(position), holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                previewPics = new ArrayList<>();
                for (String str : pics) {
                    previewPics.add(new LocalMedia(str, 0, 0, 0));
                }
                // getLayoutPosition gives the tapped cell's index, so the preview opens on that
                // picture. A context of any other type throws ClassCastException here.
                PictureConfig.getInstance().externalPicturePreview(((RepairCallBackDetailActivity) context)
                        , holder.getLayoutPosition(), previewPics);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pics != null ? pics.size() : 0;
    }

    public void setPics(List<String> pics) {
        if (pics == null) {
            this.pics = new ArrayList<>();
        } else {
            this.pics = pics;
        }
        // Unlike the constructors, setPics refreshes the whole list immediately.
        notifyDataSetChanged();
    }

    class PicViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public PicViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.item_repair_callback_detail_pic);
        }
    }
}

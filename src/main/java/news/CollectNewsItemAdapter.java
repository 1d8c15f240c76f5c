/*
 * Binds each collected news entry to a news row showing title, content, display time and cover
 * image. It also shows the view count and comment count, each with a small icon to the left of the
 * number.
 */
package news;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.manager.MyCollectNewsEntity;

import android.support.v4.content.ContextCompat;
import app.image.ImageLoader;
import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class CollectNewsItemAdapter extends BaseRecyclerAdapter<MyCollectNewsEntity.ListBean> {

    @Override
    public int getItemType() {
        return R.layout.item_home_fragment_listview_head;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, MyCollectNewsEntity.ListBean entity, int position) {
        holder.setText(R.id.home_fragment_listview_news_title, entity.getTitle());
        holder.setText(R.id.home_fragment_listview_news_body, entity.getContent());
        TextView tv = (TextView) holder.findView(R.id.home_fragment_listview_news_looknum);
        // Appending "" makes the count a String, so setText treats it as text rather than as a
        // resource id.
        tv.setText(entity.getPv() + "");
        Drawable db = ContextCompat.getDrawable(holder.getItemView().getContext(), R.drawable.eye);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
        // first; here each icon is 30 by 30 pixels, starting at the origin.
        db.setBounds(0, 0, 30, 30);
        tv.setCompoundDrawables(db, null, null, null);
        TextView tv2 = (TextView) holder.findView(R.id.home_fragment_listview_news_comment);
        // The comment count gets the same String conversion and 30-by-30 icon treatment as the
        // view count.
        tv2.setText(entity.getCommentsNumber() + "");
        Drawable db2 = ContextCompat.getDrawable(holder.getItemView().getContext(), R.drawable.comment);
        db2.setBounds(0, 0, 30, 30);
        tv2.setCompoundDrawables(db2, null, null, null);
        holder.setText(R.id.home_fragment_listview_news_time, entity.getTimeShow());
        ImageLoader.loadImage(holder.getItemView().getContext(), entity.getCover(), (ImageView) holder.findView(R.id.home_fragment_listview_news_pic));
    }

}

/*
 * Binds two parallel lists, image resource ids and captions, into a RecyclerView of horizontal
 * items. onCreateViewHolder inflates each item and caches its views in a HorizontalViewHolder.
 * bindItem fills those views, sets per-position margins and attaches an ItemClickListener that
 * reports clicks to the ItemClickCallback. The callback must be set before items are bound,
 * because binding attaches a click listener only when one exists.
 */
package com.lorrorex.zixun.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.zixun.R;
import com.lorrorex.zixun.util.ScreenUtils;

import java.util.List;

public class HorizontalAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Integer> imageIds;
    private List<String> texts;
    /**
     * Package-visible so ItemClickListener can call it on click.
     */
    ItemClickCallback listener;
    private LayoutInflater inflater;

    public HorizontalAdapter(Context context, LayoutInflater inflater, List<Integer> imageIds, List<String> texts) {
        this.context = context;
        this.imageIds = imageIds;
        this.texts = texts;
        this.inflater = inflater;
    }

    //创建新View，被LayoutManager所调用
    @Override
    public HorizontalViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false gives the item RecyclerView layout params
        // without attaching it, because RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.recycler_horizontal_item, viewGroup,false);
        HorizontalViewHolder holder = new HorizontalViewHolder(view);

        holder.image = ((ImageView) view.findViewById(R.id.myRecycleView_item_image));
        holder.text = ((TextView) view.findViewById(R.id.myRecycleView_item_text));
        return holder;
    }

    public void setItemClickCallback(ItemClickCallback listener) {
        this.listener = listener;
    }

    //将数据加到item的相应view中
    //被LayoutManager所调用
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((HorizontalViewHolder) holder, position);
    }


    public void bindItem(HorizontalViewHolder holder, int position) {
        holder.image.setImageResource(imageIds.get(position));
        // texts must hold at least as many entries as imageIds, because the item count comes from
        // imageIds alone.
        holder.text.setText(texts.get(position));

        // Position 0 gets 13dp left and 10dp right, position 5 gets 10dp left and 13dp right, and
        // any other position gets 10dp on both sides. Each branch sets both margins, so a recycled
        // view keeps no margins from its previous position.
        if (position == 0 ) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
            params.leftMargin = ScreenUtils.dpToPx(context, 13);
            params.rightMargin= ScreenUtils.dpToPx(context, 10);
            holder.image.setLayoutParams(params);
        } else if(position == 5) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
            params.leftMargin = ScreenUtils.dpToPx(context, 10);
            params.rightMargin= ScreenUtils.dpToPx(context, 13);
            holder.image.setLayoutParams(params);
        }else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
            params.leftMargin = ScreenUtils.dpToPx(context, 10);
            params.rightMargin= ScreenUtils.dpToPx(context, 10);
            holder.image.setLayoutParams(params);
        }
        if (listener != null) {
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder, position));
        }
    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        // A null imageIds list shows no items.
        return imageIds != null ? imageIds.size() : 0;
    }

}

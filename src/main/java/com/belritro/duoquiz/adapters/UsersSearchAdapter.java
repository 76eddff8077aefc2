/*
 * Lists users found by a search as rows of one kind, each showing the username, an avatar and a
 * new-game control. Tapping that control posts a USER_SELECTED event carrying the user to the
 * app's event bus. The data list is typed as Object, and onBindViewHolder fills a row only when
 * its entry is a User.
 */
package com.belritro.duoquiz.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belritro.duoquiz.AppEvent;
import com.belritro.duoquiz.EventBus;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.model.User;
import com.belritro.duoquiz.utils.Utils;

import java.util.List;

public class UsersSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every position reports this same type, so onCreateViewHolder ignores viewType and always
     * inflates the search user item layout.
     */
    private static final int TYPE_USER_ITEM = 1;


    private Context mContext;
    private List<Object> mData;

    public UsersSearchAdapter(Context context, List<Object> searchUsers) {
        this.mContext = context;
        this.mData = searchUsers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_search_user_item, parent, false);
        holder = new ItemViewHolder(rootView);

        return holder;

    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_USER_ITEM;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        Object object = mData.get(position);
        // Entries that are not User objects get no text, avatar or click listener set here.
        if (object instanceof User) {

            final User user = (User) mData.get(position);
            ItemViewHolder holder = (ItemViewHolder) viewHolder;

            holder.username.setText(user.getUsername());
            // The avatar is chosen from the user's Facebook id.
            Utils.loadAvatarInto(mContext,holder.picture,user.getFbId());

            holder.newGame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the entry at the position captured during binding when the click
                    // happens, so the posted user is whatever mData holds there at that moment.
                    final User user = (User) mData.get(position);

                    EventBus.getBus().post(new AppEvent(AppEvent.EventType.USER_SELECTED, user));
                }
            });

        }


    }

    @Override
    public int getItemCount() {
        // Counts every entry, including any that are not User objects.
        return mData.size();
    }

    public class TopDividerViewHolder extends RecyclerView.ViewHolder {
        public TopDividerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }

    public class BottomDividerViewHolder extends RecyclerView.ViewHolder {
        public BottomDividerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.search_user_picture) ImageView picture;
        @InjectView(R.id.search_user_name) TextView username;
        @InjectView(R.id.search_user_new_game) TextView newGame;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}

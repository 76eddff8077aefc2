/*
 * Drives a RecyclerView list of games built from one mixed Object list. Game entries become game
 * rows. String entries become either a new-game button (text containing "new_game") or a section
 * header. Integer entries become top or bottom divider rows. getItemViewType picks the row kind
 * from each entry's runtime type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it in. Row taps, the button and the finished header's delete icon post
 * AppEvents to the shared EventBus. Which side is "me" is decided from control's user id.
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

import com.makeramen.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.belritro.duoquiz.AppEvent;
import com.belritro.duoquiz.EventBus;
import com.belritro.duoquiz.ObjectGraphInjector;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.control.AppControl;
import com.belritro.duoquiz.model.Game;
import com.belritro.duoquiz.utils.Utils;

import java.util.List;

import javax.inject.Inject;

public class GamesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The divider codes double as data. An Integer entry equal to TYPE_TOP_DIVIDER (3) yields a
     * top divider row, and any other Integer yields a bottom divider row.
     */
    private static final int TYPE_NEW_GAME_BUTTON = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_GAME_ITEM = 2;
    public static final int TYPE_TOP_DIVIDER = 3;
    public static final int TYPE_BOTTOM_DIVIDER = 4;


    @Inject
    AppControl control;

    private Context mContext;
    /**
     * Holds the caller's list reference, not a copy. Counting and every bind read it directly.
     */
    private List<Object> mData;

    public GamesAdapter(Context context, List<Object> data) {
        this.mContext = context;
        this.mData = data;

        // control is filled here because onBindViewHolder calls control.getUserId() for every game
        // row.
        ObjectGraphInjector.inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_NEW_GAME_BUTTON) {
            holder = new NewGameButtonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_new_game_button, parent, false));
        } else if (viewType == TYPE_GAME_ITEM){
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_game_item, parent, false);
            holder = new GameViewHolder(rootView);
        } else if (viewType == TYPE_HEADER){
            holder = new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header, parent, false));
        } else {
            // Reached for any type other than 0, 1 or 2. A value of 3 gives the top divider, and
            // anything else gives the bottom divider.
            if (viewType == TYPE_TOP_DIVIDER) {
                holder = new TopDividerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_top_divider, parent, false));
            } else {
                holder = new BottomDividerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_bottom_divider, parent, false));
            }
        }
        return holder;

    }

    @Override
    public int getItemViewType(int position) {
        // mData may hold only Game, String or Integer entries, because anything else falls to the
        // Integer cast. For example, "new_game_button" gives type 0, "Finished" gives type 1, and
        // Integer 4 gives type 4.
        return mData.get(position) instanceof Game ? TYPE_GAME_ITEM :
                (mData.get(position) instanceof String ? ( ((String) mData.get(position)).contains("new_game") ? TYPE_NEW_GAME_BUTTON : TYPE_HEADER) :
                        ((Integer) mData.get(position)).intValue() == TYPE_TOP_DIVIDER ? TYPE_TOP_DIVIDER : TYPE_BOTTOM_DIVIDER);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        Object object = mData.get(position);
        if (object instanceof Game) {

            final Game game = (Game) mData.get(position);
            GameViewHolder holder = (GameViewHolder) viewHolder;

            if ( Utils.amPlayerOne(game,control.getUserId()) ){
                holder.name.setText(game.getP2_username());
                holder.myScore.setText(game.getP1_score()+"");
                holder.otherScore.setText(game.getP2_score()+"");

                //load the image of player two
                if ( Utils.notEmpty(game.getP2_fbId()) ){
                    Picasso.with(mContext).load(Utils.getFacebookProfileImage(game.getP2_fbId())).into(holder.picture);

                    holder.picture.setVisibility(View.VISIBLE);
                    holder.avatarPicture.setVisibility(View.INVISIBLE);

                } else {
                    Utils.loadCategoryIcon(holder.avatarPicture,game.getCategory());
                    holder.avatarPicture.setVisibility(View.VISIBLE);
                    holder.picture.setVisibility(View.INVISIBLE);
                }



            } else {
                holder.name.setText(game.getP1_username());
                holder.myScore.setText(game.getP2_score()+"");
                holder.otherScore.setText(game.getP1_score()+"");

                //load the image of player one
                if ( Utils.notEmpty(game.getP1_fbId()) ){
                    Picasso.with(mContext).load(Utils.getFacebookProfileImage(game.getP1_fbId())).into(holder.picture);

                    holder.picture.setVisibility(View.VISIBLE);
                    holder.avatarPicture.setVisibility(View.INVISIBLE);

                } else {
                    Utils.loadCategoryIcon(holder.avatarPicture,game.getCategory());
                    holder.avatarPicture.setVisibility(View.VISIBLE);
                    holder.picture.setVisibility(View.INVISIBLE);
                }
            }

            String status = game.getStatus();
            // done means finished
            if (status.equals("done")) {
                if (Utils.iWon(game, control.getUserId())) {
                    holder.status.setText("You won!");
                } else if(game.getP1_score() == game.getP2_score()) {
                    holder.status.setText("It's a tie! Challenge them!");
                } else {
                    holder.status.setText("You lost. Challenge them!");
                }

            } else if (status.contains("resigned")) {

                // The suffix names who resigned, for example resigned_p1 means player one. Whether
                // that is me depends on amPlayerOne. A status containing "resigned" that matches
                // neither spelling sets no status text.
                if(Utils.amPlayerOne(game,control.getUserId()) ) {
                    if (status.equalsIgnoreCase("resigned_p1")){
                        holder.status.setText("You resigned. They win.");
                    } else if (status.equalsIgnoreCase("resigned_p2")){
                        holder.status.setText("They resigned. You win!");
                    }
                } else {
                    if (status.equalsIgnoreCase("resigned_p2")) {
                        holder.status.setText("You resigned. They win.");
                    } else if (status.equalsIgnoreCase("resigned_p1")) {
                        holder.status.setText("They resigned. You win!");
                    }
                }
            } else{
                // Any status other than "done" or one containing "resigned" shows a label built
                // from the game's creation time.
                holder.status.setText(Utils.createdAt(game.getCreatedOn()));
            }

            holder.category.setText(Utils.capitalize(game.getCategory()));
            holder.category.setTextColor(Utils.getColorFor(mContext,game.getCategory()));

            // On click, the listener re-reads mData at the position captured during binding and
            // posts GAME_CLICKED with that Game.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Game game = (Game) mData.get(position);
                    EventBus.getBus().post(new AppEvent(AppEvent.EventType.GAME_CLICKED,game));
                }
            });

                // The separator is hidden only when the next entry is the bottom-divider Integer
                // (4). A game followed by 4 shows no line, while a game followed by another game,
                // a header or the end of the list keeps it visible. Each branch sets visibility so
                // a recycled holder is reset.
                if ((position + 1 < mData.size()) ){

                    if (mData.get(position + 1) instanceof Integer) {

                        if (((Integer) mData.get(position + 1)).intValue() == TYPE_BOTTOM_DIVIDER)
                            holder.separator.setVisibility(View.INVISIBLE);
                        else
                            holder.separator.setVisibility(View.VISIBLE);
                    } else {
                        holder.separator.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.separator.setVisibility(View.VISIBLE);
                }


        } else if (object instanceof String){
           if ( ((String) object).contains("new_game")) {
               // The new-game row needs only a listener; it posts NEW_GAME_EVENT with no payload.
               viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       EventBus.getBus().post(new AppEvent(AppEvent.EventType.NEW_GAME_EVENT));
                   }
               });
           } else {
               HeaderViewHolder holder= (HeaderViewHolder) viewHolder;
               holder.text.setText((String) mData.get(position));

               // Only a header equal to "f i n i s h e d", ignoring case, shows the delete icon,
               // which posts DELETE_GAMES_CLICKED with a null payload. Other headers hide the icon
               // and clear its listener so a recycled header cannot fire it.
               if ( ((String) mData.get(position)).equalsIgnoreCase("f i n i s h e d")) {
                   holder.delete.setVisibility(View.VISIBLE);
                   holder.delete.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           EventBus.getBus().post(new AppEvent(AppEvent.EventType.DELETE_GAMES_CLICKED, null));
                       }
                   });
               } else {
                   holder.delete.setVisibility(View.INVISIBLE);
                   holder.delete.setOnClickListener(null);
               }
           }

        }


    }

    @Override
    public int getItemCount() {
        // Counts every entry, including headers, the button and dividers, not just games.
        return mData.size();
    }


    public class NewGameButtonViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.new_game) TextView button;

        public NewGameButtonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.title)
        TextView text;

        @InjectView(R.id.delete)
        ImageView delete;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }

    /**
     * Divider rows carry no fields or bound data; onBindViewHolder does nothing for Integer
     * entries.
     */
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


    /**
     * Only one of picture and avatarPicture is visible at a time; onBindViewHolder shows one and
     * hides the other.
     */
    public class GameViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.game_item_name) TextView name;
        @InjectView(R.id.search_user_picture_fb) RoundedImageView picture;
        @InjectView(R.id.search_user_picture) ImageView avatarPicture;
        @InjectView(R.id.game_item_category_name) TextView category;
        @InjectView(R.id.game_item_category_status) TextView status;
        @InjectView(R.id.game_item_you_points) TextView myScore;
        @InjectView(R.id.game_item_vs_points) TextView otherScore;
        @InjectView(R.id.game_item_separator) View separator;

        public GameViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }
}

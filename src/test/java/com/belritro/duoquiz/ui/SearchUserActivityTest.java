/*
 * Drives the user search screen with four queries: one too short, one with no match, the player's
 * own name, and a prefix of the opponent's name. Picking the opponent must start a round in the
 * category passed in. searchFor types a query and presses search. resultsWith waits for the result
 * list's adapter to be replaced by one holding the expected count, then lays the list out so its
 * first row can be reached. A second test signs in an account made through control and checks that
 * the list never gets an adapter.
 */
package com.belritro.duoquiz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belritro.duoquiz.AppTestCase;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.model.Game;
import com.belritro.duoquiz.model.User;
import com.belritro.duoquiz.rest.requests.RegisterUserRequest;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.shadows.ShadowToast;

public class SearchUserActivityTest extends AppTestCase {

    /**
     * Set by each test before the helpers run, since both helpers read it.
     */
    private SearchUserActivity search;

    private void searchFor(String query) {
        ((TextView) search.findViewById(R.id.search_input)).setText(query);
        click(search.findViewById(R.id.search));
    }

    /** Waits for the list a search puts up in place of the one before. */
    private RecyclerView resultsWith(int count) throws Exception {
        RecyclerView results = search.findViewById(R.id.search_results);
        // Comparing against the adapter in place before the wait keeps an earlier list with the
        // same count from passing as the new result.
        RecyclerView.Adapter<?> before = results.getAdapter();
        waitFor(() -> results.getAdapter() != before && results.getAdapter().getItemCount() == count);
        // A RecyclerView creates its rows' view holders only during layout; without these two
        // calls, findViewHolderForAdapterPosition(0) would give null.
        results.measure(0, 0);
        results.layout(0, 0, 1000, 1000);
        return results;
    }

    @Test
    public void searchingAndPickingAUserStartsAFriendsGame() throws Exception {
        User opponent = signUp();
        User me = signUp();
        search = start(SearchUserActivity.class, new Intent().putExtra("category", "sports"));

        // A one-letter query is expected to be refused at once with the search_limit toast, with
        // no wait.
        searchFor("a");
        assertEquals(search.getString(R.string.search_limit), ShadowToast.getTextOfLatestToast());

        searchFor("nobody-has-this-name");
        waitFor(() -> "No users found :(".equals(ShadowToast.getTextOfLatestToast()));

        searchFor(me.getUsername());
        // Picking yourself must start nothing; the 100 ms idle gives any start a chance to happen
        // before the null check.
        click(resultsWith(1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.search_user_new_game));
        idle(100);
        assertNull(nextStarted());

        // Only the first 12 characters are typed, so the search must match part of a name, not
        // only the whole of it.
        searchFor(opponent.getUsername().substring(0, 12));
        RecyclerView results = resultsWith(1);
        assertEquals(opponent.getUsername(), ((TextView) results.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.search_user_name)).getText().toString());
        click(results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.search_user_new_game));
        Intent round = waitForStarted();
        assertEquals(GameActivity.class.getName(), round.getComponent().getClassName());
        Game game = Parcels.unwrap(round.getParcelableExtra("versus.game"));
        assertEquals(opponent.getId(), game.getP2_id());
        assertEquals("sports", game.getCategory());
    }

    @Test
    public void aFacebookUsersFriendsListStaysEmptyWithoutFacebook() throws Exception {
        User user = control.createUser(new RegisterUserRequest("friends.of@mail.example", "Friendly", "24680", "eng"));
        control.setUserId(user.getId());
        control.setUser(user);
        search = start(SearchUserActivity.class, new Intent().putExtra("category", "art"));
        idle(1000);
        assertNull(((RecyclerView) search.findViewById(R.id.search_results)).getAdapter());
    }
}

/*
 * Event that carries an opponent id string, always tagged with AppEvent's LOADING type;
 * getOpponentId returns that stored data.
 */
package com.belritro.duoquiz.events;

import com.belritro.duoquiz.AppEvent;
import com.belritro.duoquiz.DataTypedEvent;

public class UserSelectedEvent extends DataTypedEvent<AppEvent.EventType,String> {

    protected UserSelectedEvent(String opponentId) {
        super(AppEvent.EventType.LOADING,opponentId);
    }

    public String getOpponentId(){
        return getData();
    }
}

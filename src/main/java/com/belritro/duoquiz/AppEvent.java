/*
 * Defines an event that carries one AppEvent.EventType and an optional payload of any type; the
 * one-argument constructor leaves the payload null, and equality, inherited, compares the type
 * only.
 */
package com.belritro.duoquiz;

public class AppEvent extends DataTypedEvent<AppEvent.EventType, Object> {

    public AppEvent(final EventType type) {
        super(type, null);
    }

    public AppEvent(final EventType type, final Object data) {
        super(type, data);
    }

    public enum EventType {
        AVATAR_SELECTED,
        DELETE_GAME,
        LOADING,
        NETWORK_ERROR,
        SEARCH_ITEM_SELECTED,
        TIME_UP,
        GAME_CLICKED,
        DELETE_GAMES_CLICKED,
        USER_SELECTED,
        LOGIN_REQUIRED,
        SET_PASSWORD_REQUIRED,
        EMAIL_EXISTS,
        USERNAME_TAKEN,
        NEW_GAME_EVENT
    }
}

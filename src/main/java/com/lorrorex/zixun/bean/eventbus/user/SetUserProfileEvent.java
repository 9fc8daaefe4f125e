/*
 * Wraps a map of profile string values in an event created through the static create factory.
 */
package com.lorrorex.zixun.bean.eventbus.user;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;

import java.util.HashMap;

public class SetUserProfileEvent extends BaseEvent {

  public static SetUserProfileEvent create(HashMap<String, String> values) {
    SetUserProfileEvent profileEvent = new SetUserProfileEvent();
    profileEvent.profile = values;
    return profileEvent;
  }

  private HashMap<String, String> profile;

  /**
   * Returns the very map given to create, since no copy is made, so later changes by either holder
   * show up in both.
   */
  public HashMap<String, String> getProfile() {
    return profile;
  }

}

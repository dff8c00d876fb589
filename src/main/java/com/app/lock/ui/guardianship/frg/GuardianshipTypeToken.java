package com.app.lock.ui.guardianship.frg;

import com.google.gson.reflect.TypeToken;
import com.app.lock.model.UserAppBanLastBean;
import java.util.ArrayList;

/**
 * Type of the JSON ban list that AppBanInfoObserver parses.
 */
public final class GuardianshipTypeToken extends TypeToken<ArrayList<UserAppBanLastBean>> {
}

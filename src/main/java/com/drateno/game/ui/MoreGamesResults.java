/*
 * Maps a more-games server response to a Yodo1MoreGamesListener code: success with a non-empty
 * list gives RESULT_OK, success with a null or empty list gives RESULT_HAS_NO_DATA, and failure
 * gives RESULT_NETWORK_UNAVALABLE or RESULT_ERROR.
 */
package com.drateno.game.ui;

import com.drateno.android.net.Yodo1SDKResponse;

import java.util.ArrayList;

public class MoreGamesResults {

  public static int resolveResultCode(Yodo1SDKResponse response) {
    int result = Yodo1MoreGamesListener.RESULT_OK;
    if (response.isSuccess()) {
      ArrayList<?> games = (ArrayList<?>) response.getParseObj();
      if (games == null || games.size() == 0) {
        result = Yodo1MoreGamesListener.RESULT_HAS_NO_DATA;
      }

    } else {
      // 10101: network not available
      result = response.getErrorCode() == 10101 ? Yodo1MoreGamesListener.RESULT_NETWORK_UNAVALABLE : Yodo1MoreGamesListener.RESULT_ERROR;
    }

    return result;
  }
}

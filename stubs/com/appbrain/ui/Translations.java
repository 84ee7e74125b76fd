// Small working replacement for the AppBrain SDK's Translations: the texts of the ad views by key
// and language code, English where a language has none. Key 4 labels a row's icon.
package com.appbrain.ui;

import java.util.HashMap;
import java.util.Map;

final class Translations {
  private static final Map<String, String> TEXTS = new HashMap<>();

  static {
    TEXTS.put("en4", "Install");
    TEXTS.put("de4", "Installieren");
  }

  private Translations() {
  }

  static String get(int key, String language) {
    String text = TEXTS.get(language + key);
    return text != null ? text : TEXTS.get("en" + key);
  }
}

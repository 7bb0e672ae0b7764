// Stand-in of the EJS runtime (not the original library): a locale that a simulation's texts can
// be translated to.
package org.colos.ejs.library.utils;

import java.util.Locale;

public class LocaleItem {
  private final Locale locale;

  private LocaleItem(Locale locale) { this.locale = locale; }

  /** The item for a name such as "es" or "en_GB". */
  public static LocaleItem getLocaleItem(String name) {
    return new LocaleItem(Locale.forLanguageTag(name.replace('_', '-')));
  }
}

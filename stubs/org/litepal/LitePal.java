// Stand-in for LitePal (not served): the static entry points the app calls, over org.litepal.tablemanager.Connector's SQLite database.
package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalSupport;
import org.litepal.tablemanager.Connector;

import java.util.List;

public class LitePal {

    /** Reads assets/litepal.xml on first database use (dbname, version, mapped classes). */
    public static void initialize(Context context) {
        Connector.init(context);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return LitePalSupport.find(modelClass, null, null);
    }

    /** conditions[0] is the where clause with ? marks, the rest its values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }
}

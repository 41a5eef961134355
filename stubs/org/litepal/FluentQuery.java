// Stand-in for LitePal (not served): a query built by LitePal.where(...).
package org.litepal;

import org.litepal.crud.LitePalSupport;

import java.util.List;

public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** The first matching row (lowest id), or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = LitePalSupport.find(modelClass, conditions, "1");
        return list.isEmpty() ? null : list.get(0);
    }
}

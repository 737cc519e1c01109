/*
 * Holds a list in a public field so it can be parceled. The class-taking constructor copies into a
 * new instance of that class, leaving list null and printing the trace if it cannot be
 * instantiated; the other copies into an ArrayList.
 */
package com.calbeza.notabene;

import java.util.ArrayList;
import java.util.List;

public class ListWrapper<T> {

    public List<T> list;

    public ListWrapper() {
    }

    public ListWrapper(Class listClass, List<T> list) {
        try {
            this.list = (List<T>) listClass.newInstance();
            this.list.addAll(list);
        } catch (InstantiationException|IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public ListWrapper(List<T> list) {
        this.list = new ArrayList<>();
        this.list.addAll(list);
    }

    public List<T> getList() {
        return list;
    }
}

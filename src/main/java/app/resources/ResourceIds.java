/*
 * Integer ids of boolean resources, held as static constants in a class that cannot be
 * instantiated; isTablet is assigned in a static block.
 */
package app.resources;

/**
 * Boolean resource ids.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final int isTablet;
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int mtrl_btn_textappearance_all_caps = 2131034115;

    static {
        isTablet = 2131034114;
    }
}

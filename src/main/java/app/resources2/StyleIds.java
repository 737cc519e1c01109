package app.resources2;

import com.calbeza.bet365GamesApp.netherlands.R;

/**
 * Style resource ids.
 * Each field is the generated R constant of the same name, so it keeps R's value.
 */
public final class StyleIds {
    public static final int CategoriesNavBarItemStyle = R.style.CategoriesNavBarItemStyle;
    public static final int GameInfoItemStyle = R.style.GameInfoItemStyle;

    private StyleIds() {
    }
}

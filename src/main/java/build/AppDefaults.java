package build;

/**
 * The build's default hosts. DOMAIN is the base domain: with the market default from AppConstants
 * it gives the initial domain, e.g. "games-backend.nl", on which the csp, members, games, mobile,
 * help and responsiblegambling hosts and the content001 CDN stand. EXTRA is the push WebSocket host.
 */
public interface AppDefaults {

    String DOMAIN = "games-backend";

    String EXTRA = "push.games-backend.nl";
}

/*
 * Each field is copied from AppDep.getDep() once, when the interface is first initialised, so the
 * AppDep dependency must be set up before any field is first read.
 */
package app.config2;

import com.calbeza.orchestrator.AppDep;

public interface DefaultConstants {

    public static final String DOMAIN_DEFAULT = AppDep.getDep().getDomainDefault();
    public static final String ASC_DEFAULT = AppDep.getDep().getASCDefault();
    public static final String ASC_WEBPRODUCT = AppDep.getDep().getASCWebProduct();
    public static final String ASC_HELP = AppDep.getDep().getASCHelp();
    public static final int CHANGELOG_POLL_INTERVAL_DEFAULT = AppDep.getDep().getChangeLogPollIntervalDefault();

}

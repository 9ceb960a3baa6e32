/*
 * Creates the five API service clients, each from the same base server address and the
 * university's API slug. Both are looked up again on every call, so changing the system property
 * affects only services built after the change.
 */
package uk.co.velrevia.unibus.factories;

import uk.co.velrevia.unibus.models.UniversityConfiguration;
import uk.co.velrevia.unibus.services.BusStopsService;
import uk.co.velrevia.unibus.services.DashboardService;
import uk.co.velrevia.unibus.services.DeparturesFromStopService;
import uk.co.velrevia.unibus.services.PushService;
import uk.co.velrevia.unibus.services.ServiceUpdatesService;

public class ServiceFactory {

    /**
     * Default base address, used whenever the system property is not set.
     */
    private static String ServerUrl = "https://api.transit-app.example";

    // The system property points the app at another server, such as the stand-in on this machine
    private static String ServerUrl() {
        return System.getProperty("unibus.server_url", ServerUrl);
    }

    public static BusStopsService BusStops() {
        // A new configuration is built on each call, and only its ApiSlug is used here.
        UniversityConfiguration university = UniversityFactory.Get();
        return new BusStopsService(ServerUrl(),university.ApiSlug);
    }

    public static DashboardService Dashboard() {
        UniversityConfiguration university = UniversityFactory.Get();
        return new DashboardService(ServerUrl(),university.ApiSlug);
    }

    public static DeparturesFromStopService DeparturesFromStop() {
        UniversityConfiguration university = UniversityFactory.Get();
        return new DeparturesFromStopService(ServerUrl(), university.ApiSlug);
    }

    public static PushService Push() {
        UniversityConfiguration university = UniversityFactory.Get();
        return new PushService(ServerUrl(),university.ApiSlug);
    }

    public static ServiceUpdatesService ServiceUpdates() {
        UniversityConfiguration university = UniversityFactory.Get();
        return new ServiceUpdatesService(ServerUrl(),university.ApiSlug);
    }
}

/*
 * Stand-in for the analytics SDK's scenario type: the analytics service cannot run here.
 */
package unnamed;

public enum AnalyticsScenario {
	E_UM_NORMAL
}

// Stand-in for WorkManager's constraints tracker (renamed): with no constraint trackers, every constraint is met.
package constraints;

import java.util.List;

public class ConstraintsChecker {
    public ConstraintsChecker(Object trackers, Object callback) {
    }

    public void replace(List<?> workSpecs) {
    }

    public boolean allConstraintsMet(String workSpecId) {
        return true;
    }
}

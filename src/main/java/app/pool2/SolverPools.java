/*
 * Groups two 256-slot mode-0 pools, which have no duplicate check, with a 32-slot array.
 */
package app.pool2;

import androidx.constraintlayout.core.SolverVariable;

public class SolverPools {
    public ObjectPool variablePool = new ObjectPool(256, 0);
    public ObjectPool constraintPool = new ObjectPool(256, 0);
    public SolverVariable[] variables = new SolverVariable[32];
}

/*
 * A typed marker for a function of three parameters that returns R.
 */
package functions

interface ThreeArgFunction<P1,P2,P3,R>: Function<R>{

}

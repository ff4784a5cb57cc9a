/* Stand-in for the Bonree APM agent (not served by Maven Central): its injected hooks record nothing; the wrapped calls still do their work. */
package com.bonree.agent.android.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a class the agent's build plugin rewrote. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Instrumented {
}

package app.launcher;

/**
 * A damped spring: stiffness, damping ratio and a default resting position. Shared by the
 * {@link SpringAnimator}s that run on it, which ask it for each frame's value and velocity.
 */
public final class SpringAnimation {
    public double naturalFreq = Math.sqrt(1500.0d);
    public double dampingRatio = 0.5d;
    public float finalPosition;

    public SpringAnimation() {
    }

    public SpringAnimation(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    public final SpringAnimation setStiffness(float stiffness) {
        if (stiffness <= 0.0f) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        this.naturalFreq = Math.sqrt(stiffness);
        return this;
    }

    public final SpringAnimation setDampingRatio(float dampingRatio) {
        if (dampingRatio < 0.0f) {
            throw new IllegalArgumentException("Damping ratio must be non-negative");
        }
        this.dampingRatio = dampingRatio;
        return this;
    }

    /**
     * Advances a value and velocity by deltaMs towards target along the exact solution of the
     * damped oscillator; result[0] is the new value, result[1] the new velocity (units per second).
     */
    public final void step(float value, float velocity, float target, long deltaMs, float[] result) {
        double t = deltaMs / 1000.0d;
        double x0 = value - target;
        double w = naturalFreq;
        double z = dampingRatio;
        double x;
        double v;
        if (z > 1.0d) {
            double s = Math.sqrt(z * z - 1.0d);
            double gPlus = -z * w + w * s;
            double gMinus = -z * w - w * s;
            double a = x0 - (gMinus * x0 - velocity) / (gMinus - gPlus);
            double b = (gMinus * x0 - velocity) / (gMinus - gPlus);
            x = a * Math.exp(gMinus * t) + b * Math.exp(gPlus * t);
            v = a * gMinus * Math.exp(gMinus * t) + b * gPlus * Math.exp(gPlus * t);
        } else if (z == 1.0d) {
            double a = x0;
            double b = velocity + w * x0;
            x = (a + b * t) * Math.exp(-w * t);
            v = (a + b * t) * Math.exp(-w * t) * -w + b * Math.exp(-w * t);
        } else {
            double wd = w * Math.sqrt(1.0d - z * z);
            double cosCoeff = x0;
            double sinCoeff = (z * w * x0 + velocity) / wd;
            double decay = Math.exp(-z * w * t);
            x = decay * (cosCoeff * Math.cos(wd * t) + sinCoeff * Math.sin(wd * t));
            v = x * -w * z + decay * (-wd * cosCoeff * Math.sin(wd * t) + wd * sinCoeff * Math.cos(wd * t));
        }
        result[0] = (float) (x + target);
        result[1] = (float) v;
    }
}

/*
 * Builds a letter badge for a text as a coroutine body. The first letter from LetterSource is
 * upper-cased with the root locale and paired with colours created for the context passed to
 * invoke. The result is null when the text yields no letter.
 */
package app.launcher;

import android.content.Context;

import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InitialLetterTask extends SuspendLambda implements Function2<Object, Object, Object>
{
	public Object ctx;
	public final String txt;

	public InitialLetterTask(String str, Continuation complete)
	{
		super(2, complete);
		this.txt = str;
	}

	@Override
	public final Continuation create(Object ctx, Continuation completion)
	{
		InitialLetterTask initialLetterTask = new InitialLetterTask(this.txt, completion);
		initialLetterTask.ctx = ctx;
		return initialLetterTask;
	}

	@Override
	public final Object invoke(Object context, Object completion)
	{
		// Each call runs on a new instance made by create, which stores the context in ctx before
		// invokeSuspend reads it.
		return ((InitialLetterTask) create((Context) context, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		CoroutineUtils.throwOnFailure(result);
		Context context = (Context) this.ctx;
		FgBgColors createColors = new ContextFactory(1).createColors(context, 0);
		Character firstLetter = LetterSource.firstLetter(this.txt);
		LetterBadge badge = null;
		String upperCase = firstLetter != null ? String.valueOf(firstLetter.charValue()).toUpperCase(Locale.ROOT) : null;
		if (upperCase != null) {
			badge = new LetterBadge(upperCase, createColors, false, 60);
		}
		return badge;
	}
}

/*
 * libhnmj: the local rules engine of the Henan mahjong game (natives of GameEngine).
 *
 * Tiles are kinds 0..33: 0-8 wan, 9-17 tiao, 18-26 tong (points 1-9), 27-33 east, south,
 * west, north, red, green, white; four of each, 136 in all. In the packets a tile is the pair
 * [point, group] (the wildcard field alone is [group, point]).
 * Seat 0 is the person; seats 1-3 are played by the engine. Turns go 0, 1, 2, 3.
 * All state lives in one struct of ints (G), guarded by one mutex; savegame writes it whole.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <string.h>
#include <time.h>

#define ACT 0		/* G.turn holds 13-3m tiles plus one and must discard */
#define CLAIM 1		/* G.ctile from G.cfrom may be claimed; G.crob: an added kong may be robbed */
#define WON 2		/* a seat has won; the score table follows */
#define DELAY 3		/* timer ticks before a computer seat acts */
#define WIN_DELAY 5	/* ticks between the win and the score table */
#define R (G.wend - G.wpos)	/* tiles left in the wall */

typedef struct {
	int n, hand[14];	/* concealed tiles, drawn tile excluded, in display order */
	int has, draw;		/* holds a drawn 14th tile */
	int m, mk[4], mt[4];	/* melds: kind and type (2 peng, 3 exposed kong, 4 added kong, 5 concealed kong) */
	int d, disc[52];	/* discard pool */
	int shown, shownTile;	/* tile just played, still open to claims */
	int action;		/* one-shot icon: 1 peng, 2 gang, 3 hu, 4 dealt in the winning tile */
	int hu, zimo, huTile, kongs;
	int cur, fan, hupts, score;	/* this hand: total and win part; fan; cumulative score */
} Seat;

typedef struct {
	int rdis, rwild;	/* rules from setrull, taken at the next hand */
	int dis, wk;		/* this hand: discard wins allowed; wildcard kind or -1 */
	int state, dice[2], tc;	/* state 0 none, 1 play, 2 score table, 3 dice; tc dice frame */
	int wall[136], wpos, wend;
	int dealer, passes, phase, turn, delay, drew;
	int ctile, cfrom, crob, opt0, pick0;	/* opt0: seat 0's buttons (bit i = button i) */
	int winner, isdraw, ndisc, kongdraw, kongdisc;
	int rng, ids[10];
	Seat s[4];
} Game;

#define NI ((int)(sizeof(Game) / sizeof(int)))
#define RECLEN (12 + (int)sizeof(Game))

static Game G = { .rdis = 1, .rwild = 1, .wk = -1, .winner = -1 };
static pthread_mutex_t mu = PTHREAD_MUTEX_INITIALIZER;
static int dec[6][3], ndec;	/* groups of the last regular() success: kind, type, wild mask */
static unsigned seedc;

static int rnd(int n)
{
	unsigned x = (unsigned)G.rng;

	x ^= x << 13;
	x ^= x >> 17;
	x ^= x << 5;
	G.rng = (int)x;
	return (int)(x % (unsigned)n);
}

/* ---- hand analysis ---- */

/* Counts the seat's tiles (plus extra if >= 0) by kind; returns the number of wildcards. */
static int tally(const Seat *p, int *c, int extra)
{
	int i, k, w = 0;

	memset(c, 0, 34 * sizeof(int));
	for (i = 0; i <= p->n + 1; i++) {
		k = i < p->n ? p->hand[i] : i == p->n ? (p->has ? p->draw : -1) : extra;
		if (k >= 0 && k == G.wk)
			w++;
		else if (k >= 0)
			c[k]++;
	}
	return w;
}

/* Splits c plus w wildcards into sets, recording them from dec[d]. */
static int sets(int *c, int w, int d)
{
	int i = 0, t, st, j, k, need, msk, ok;

	while (i < 34 && !c[i])
		i++;
	if (i == 34) {
		if (w % 3)
			return 0;
		for (; w; w -= 3, d++) {
			dec[d][0] = G.wk;
			dec[d][1] = 2;
			dec[d][2] = 0;
		}
		ndec = d;
		return 1;
	}
	t = c[i] < 3 ? c[i] : 3;
	if (3 - t <= w) {
		c[i] -= t;
		dec[d][0] = i;
		dec[d][1] = 2;
		dec[d][2] = (7 << t) & 7;
		ok = sets(c, w - 3 + t, d + 1);
		c[i] += t;
		if (ok)
			return 1;
	}
	for (st = i - 2; i < 27 && st <= i; st++) {
		if (st < i / 9 * 9 || st + 2 > i / 9 * 9 + 8)
			continue;
		for (need = msk = j = 0; j < 3; j++) {
			k = st + j;
			if (k == i || (k > i && c[k])) {
				c[k]--;
			} else {
				need++;
				msk |= 1 << j;
			}
		}
		dec[d][0] = st;
		dec[d][1] = 1;
		dec[d][2] = msk;
		ok = need <= w && sets(c, w - need, d + 1);
		for (j = 0; j < 3; j++)
			if (!(msk >> j & 1))
				c[st + j]++;
		if (ok)
			return 1;
	}
	return 0;
}

/* Four sets and a pair (fewer sets with melds); wildcards substitute. */
static int regular(int *c, int w)
{
	int p, t, ok;

	for (p = -1; p < 34; p++) {
		t = p < 0 ? 0 : c[p] < 2 ? c[p] : 2;
		if ((p >= 0 && !t) || 2 - t > w)
			continue;
		if (p >= 0)
			c[p] -= t;
		dec[0][0] = p < 0 ? G.wk : p;
		dec[0][1] = 0;
		dec[0][2] = (3 << t) & 3;
		ok = sets(c, w - 2 + t, 1);
		if (p >= 0)
			c[p] += t;
		if (ok)
			return 1;
	}
	return 0;
}

/* Seven pairs (14 concealed tiles); four alike count as two pairs. */
static int qidui(const int *c, int w)
{
	int i, s = 0;

	for (i = 0; i < 34; i++)
		s += c[i] & 1;
	return s <= w;
}

/* All triplets and a pair. */
static int pph(const int *c0, int w)
{
	int c[34], p, i, ww, need;

	for (p = -1; p < 34; p++) {
		memcpy(c, c0, sizeof c);
		ww = w;
		if (p < 0) {
			if (ww < 2)
				continue;
			ww -= 2;
		} else {
			if (!c[p])
				continue;
			if (c[p] >= 2) {
				c[p] -= 2;
			} else {
				c[p] = 0;
				ww--;
			}
		}
		for (need = i = 0; i < 34; i++)
			need += (3 - c[i] % 3) % 3;
		if (need <= ww && (ww - need) % 3 == 0)
			return 1;
	}
	return 0;
}

static int canwin(int *c, int w, int m)
{
	return (m == 0 && qidui(c, w)) || regular(c, w);
}

static int wins(const Seat *p, int extra)
{
	int c[34], w = tally(p, c, extra);

	return canwin(c, w, p->m);
}

/* Number of kinds that would complete a hand of 13-3m tiles. */
static int nwaits(int *c, int w, int m)
{
	int x, n = 0;

	for (x = 0; x < 34; x++) {
		if (x == G.wk) {
			n += canwin(c, w + 1, m);
		} else if (c[x] < 4) {
			c[x]++;
			n += canwin(c, w, m);
			c[x]--;
		}
	}
	return n;
}

static int cnt(const Seat *p, int k)
{
	int i, n = p->has && p->draw == k;

	for (i = 0; i < p->n; i++)
		n += p->hand[i] == k;
	return n;
}

/* Kinds the seat may kong on its own turn (concealed or added). */
static int kongs(const Seat *p, int *out)
{
	int k, j, c, n = 0;

	if (R <= 0)
		return 0;
	for (k = 0; k < 34; k++) {
		if (k == G.wk || !(c = cnt(p, k)))
			continue;
		for (j = 0; j < p->m; j++)
			if (p->mk[j] == k && p->mt[j] == 2)
				c = 4;
		if (c == 4)
			out[n++] = k;
	}
	return n;
}

/* Tiles the seat could discard (all but wildcards). */
static int free_tiles(const Seat *p)
{
	int c[34];

	return p->n + p->has - tally(p, c, -1);
}

static int member(int k, const int *a, int n)
{
	while (n--)
		if (a[n] == k)
			return 1;
	return 0;
}

/* ---- hand bookkeeping ---- */

static void sortp(Seat *p)
{
	int i, j, k;

	for (i = 1; i < p->n; i++) {
		k = p->hand[i];
		for (j = i; j > 0 && (p->hand[j - 1] == G.wk ? -1 : p->hand[j - 1]) > (k == G.wk ? -1 : k); j--)
			p->hand[j] = p->hand[j - 1];
		p->hand[j] = k;
	}
}

static void merge(Seat *p)
{
	if (p->has)
		p->hand[p->n++] = p->draw;
	p->has = 0;
	sortp(p);
}

static void take(Seat *p, int k)
{
	int i;

	for (i = 0; i < p->n; i++)
		if (p->hand[i] == k) {
			memmove(p->hand + i, p->hand + i + 1, (p->n - i - 1) * sizeof(int));
			p->n--;
			return;
		}
}

static void pay(int from, int to, int amount)
{
	G.s[from].cur -= amount;
	G.s[to].cur += amount;
}

static void clear_actions(void)
{
	int i;

	for (i = 0; i < 4; i++)
		G.s[i].action = 0;
}

/* ---- flow of a hand ---- */

static void start_hand(void)
{
	int i, j, t;

	for (i = 0; i < 4; i++) {
		t = G.s[i].score;
		memset(&G.s[i], 0, sizeof(Seat));
		G.s[i].score = t;
	}
	for (i = 0; i < 136; i++)
		G.wall[i] = i / 4;
	for (i = 135; i > 0; i--) {
		j = rnd(i + 1);
		t = G.wall[i];
		G.wall[i] = G.wall[j];
		G.wall[j] = t;
	}
	G.wpos = 0;
	G.wend = 136;
	G.dis = G.rdis;
	G.wk = G.rwild ? G.wall[135] : -1;	/* the last tile of the wall names the wildcard */
	G.state = 3;
	G.tc = 0;
	G.dice[0] = 1 + rnd(6);
	G.dice[1] = 1 + rnd(6);
	G.phase = ACT;
	G.turn = G.dealer;
	G.delay = G.drew = G.ctile = G.cfrom = G.crob = G.opt0 = G.pick0 = 0;
	G.winner = -1;
	G.isdraw = G.ndisc = G.kongdraw = G.kongdisc = 0;
}

static void to_score(void)
{
	int i;

	G.state = 2;
	for (i = 0; i < 4; i++)
		G.s[i].score += G.s[i].cur;
}

/* Seat s holds 14 tiles now; seat 0 gets its hu/kong buttons. */
static void enter_act(int s, int drew)
{
	Seat *p = &G.s[s];
	int k[34];

	G.phase = ACT;
	G.turn = s;
	G.drew = drew;
	G.delay = DELAY;
	G.pick0 = G.opt0 = 0;
	if (s == 0) {
		G.opt0 = (drew && wins(p, -1) ? 4 : 0) | (kongs(p, k) ? 2 : 0);
		if (G.opt0 && free_tiles(p))
			G.opt0 |= 8;	/* no pass while only wildcards are left: seat 0 must win */
	}
}

static void draw_tile(int s, int kong)
{
	Seat *p = &G.s[s];

	if (R <= 0) {	/* exhaustive draw */
		G.isdraw = 1;
		G.opt0 = G.pick0 = 0;
		to_score();
		return;
	}
	p->draw = G.wall[G.wpos++];
	p->has = 1;
	G.kongdraw = kong;
	if (!kong)
		G.kongdisc = 0;
	enter_act(s, 1);
}

static void deal(void)
{
	int i, j;

	for (i = 0; i < 4; i++) {
		for (j = 0; j < 13; j++)
			G.s[i].hand[j] = G.wall[G.wpos++];
		G.s[i].n = 13;
		sortp(&G.s[i]);
	}
	G.state = 1;
	draw_tile(G.dealer, 0);
}

/* Fan of the winner per the FanName list; at least 1 (plain win). */
static int fan(const Seat *p, int zimo)
{
	int c[34], w = tally(p, c, p->huTile), f = 0, sh = 0, i, j, suit = -1, qys = 1, jj = 1, open = 1;

	if (p->m == 0 && qidui(c, w)) {
		sh = 2;	/* seven pairs; with four alike the luxury form */
		for (i = 0; i < 34; i++)
			if (c[i] == 4)
				sh = 4;
	}
	if (sh < 2 && pph(c, w))
		sh = 2;	/* all triplets */
	f += sh;
	for (j = 0; j < p->m; j++) {
		c[p->mk[j]] += 3;
		if (p->mt[j] == 5)
			open = 0;
	}
	for (i = 0; i < 34; i++) {
		if (!c[i])
			continue;
		if (i >= 27 || (suit >= 0 && suit != i / 9))
			qys = 0;
		suit = i / 9;
		if (i >= 27 || i % 3 != 1)
			jj = 0;	/* not 2, 5 or 8 */
	}
	f += 2 * qys + 2 * jj;
	if (zimo) {
		f += (R == 0) * 2 + G.kongdraw * 2;	/* last tile; kong replacement */
	} else {
		f += (R == 0) * 2;	/* last discard */
		if (G.crob)
			f += 2;	/* robbed kong */
		else
			f += G.kongdisc * 2 + (G.ndisc == 1) * 4;	/* after a kong; dealer's first discard */
		if (p->m == 4 && open)
			f += 2;	/* everything claimed */
	}
	return f ? f : 1;
}

static void win(int t, int from, int k)
{
	Seat *p = &G.s[t], *f = &G.s[from];
	int j, a;

	if (t == from) {
		p->has = 0;
		p->zimo = 1;
	} else {
		f->shown = 0;
		f->action = 4;
		for (j = 0; G.crob && j < f->m; j++)
			if (f->mk[j] == k && f->mt[j] == 4)
				f->mt[j] = 2;	/* the kong goes back to a peng */
	}
	p->hu = 1;
	p->huTile = k;
	p->action = 3;
	p->fan = fan(p, t == from);
	a = 100 * p->fan;
	for (j = 0; j < 4; j++)
		if (j != t && (t == from || j == from)) {
			pay(j, t, a);
			G.s[j].hupts -= a;
			p->hupts += a;
		}
	G.winner = t;
	G.turn = t;
	G.phase = WON;
	G.delay = WIN_DELAY;
	G.opt0 = G.pick0 = 0;
}

/* Opens the claim window on tile k from seat s; returns 1 if a computer seat can win on it. */
static int open_claims(int s, int k, int rob)
{
	int i, t, c, hu0 = 0, before = 0, ai = 0;

	G.phase = CLAIM;
	G.turn = G.cfrom = s;
	G.ctile = k;
	G.crob = rob;
	G.opt0 = G.pick0 = 0;
	G.delay = DELAY;
	for (i = 1; i < 4; i++) {
		t = (s + i) % 4;
		if (!G.dis || !wins(&G.s[t], k))
			continue;
		if (t == 0)
			hu0 = 1;
		else if (!hu0)
			before = ai = 1;
		else
			ai = 1;
	}
	if (s != 0) {
		c = cnt(&G.s[0], k);
		if (hu0 && !before)
			G.opt0 = 4;
		if (!ai && !rob && free_tiles(&G.s[0]) > 2)
			G.opt0 |= (c >= 2) | (c == 3 && R > 0) << 1;
		if (G.opt0)
			G.opt0 |= 8;
	}
	return ai;
}

static void discard(int s, int k)
{
	Seat *p = &G.s[s];

	if (p->has && p->draw == k) {
		p->has = 0;
	} else {
		merge(p);
		take(p, k);
	}
	merge(p);
	p->shown = 1;
	p->shownTile = k;
	G.ndisc++;
	G.kongdisc = G.kongdraw;
	G.kongdraw = 0;
	open_claims(s, k, 0);
}

/* Every other seat pays seat s for its kong; then s draws the replacement tile. */
static void finish_kong(int s, int amount)
{
	Seat *p = &G.s[s];
	int i;

	for (i = 0; i < 4; i++)
		if (i != s)
			pay(i, s, amount);
	p->kongs++;
	draw_tile(s, 1);
	p->action = 2;
}

/* Concealed or added kong of kind k by seat s on its own turn. */
static void do_kong(int s, int k)
{
	Seat *p = &G.s[s];
	int i, j;

	merge(p);
	for (j = 0; j < p->m; j++)
		if (p->mk[j] == k && p->mt[j] == 2)
			break;
	if (j < p->m) {
		take(p, k);
		p->mt[j] = 4;
		if (!open_claims(s, k, 1) && !G.opt0)
			finish_kong(s, 100);
		return;
	}
	for (i = 0; i < 4; i++)
		take(p, k);
	p->mk[p->m] = k;
	p->mt[p->m++] = 5;
	finish_kong(s, 200);
}

/* Seat t takes the pending discard: peng (gang 0) or exposed kong (gang 1). */
static void claim(int t, int gang)
{
	Seat *p = &G.s[t];
	int i, k = G.ctile;

	G.s[G.cfrom].shown = 0;
	for (i = 0; i < 2 + gang; i++)
		take(p, k);
	p->mk[p->m] = k;
	p->mt[p->m++] = gang ? 3 : 2;
	if (gang) {
		pay(G.cfrom, t, 100);
		p->kongs++;
		draw_tile(t, 1);
	} else {
		p->draw = p->hand[--p->n];
		p->has = 1;
		enter_act(t, 0);
	}
	p->action = gang ? 2 : 1;
}

/* ---- computer seats ---- */

/* How much a kind helps the hand: copies and neighbours in the same suit. */
static int useful(const int *c, int k)
{
	int u = (c[k] - 1) * 6, j;

	if (k >= 27)
		return u;
	for (j = -2; j <= 2; j++)
		if (j && k + j >= 0 && (k + j) / 9 == k / 9)
			u += c[k + j] * (j == 1 || j == -1 ? 3 : 2);
	return u + (k % 9 != 0 && k % 9 != 8);
}

static int ai_discard(const Seat *p)
{
	int c[34], w = tally(p, c, -1), k, n, u, best = -1, bn = -1, bu = 0;

	for (k = 0; k < 34; k++) {
		if (!c[k])
			continue;
		c[k]--;
		n = nwaits(c, w, p->m);
		c[k]++;
		u = useful(c, k);
		if (n > bn || (n == bn && u < bu)) {
			best = k;
			bn = n;
			bu = u;
		}
	}
	return best;
}

/* A computer seat takes a discard unless it is waiting already or a peng would break a run. */
static int ai_takes(const Seat *p, int k, int gang)
{
	int c[34], w = tally(p, c, -1), j;

	if (nwaits(c, w, p->m))
		return 0;
	for (j = -2; !gang && k < 27 && j <= 2; j++)
		if (j && k + j >= 0 && (k + j) / 9 == k / 9 && c[k + j])
			return 0;
	return 1;
}

static void ai_turn(int s)
{
	Seat *p = &G.s[s];
	int k[34];

	if (G.drew && wins(p, -1))
		win(s, s, p->draw);
	else if (kongs(p, k))
		do_kong(s, k[0]);
	else
		discard(s, ai_discard(p));
}

/* The claim window closes: computer wins first, then kong/peng, else the next seat draws. */
static void resolve(void)
{
	int i, t, c, s = G.cfrom, k = G.ctile;
	Seat *p = &G.s[s];

	for (i = 1; i < 4; i++) {
		t = (s + i) % 4;
		if (t && G.dis && wins(&G.s[t], k)) {
			win(t, s, k);
			return;
		}
	}
	if (G.crob) {
		finish_kong(s, 100);
		return;
	}
	for (i = 1; i < 4; i++) {
		t = (s + i) % 4;
		c = t && free_tiles(&G.s[t]) > 2 ? cnt(&G.s[t], k) : 0;
		if (c == 3 && R > 0 && ai_takes(&G.s[t], k, 1)) {
			claim(t, 1);
			return;
		}
		if (c >= 2 && ai_takes(&G.s[t], k, 0)) {
			claim(t, 0);
			return;
		}
	}
	p->shown = 0;
	if (p->d < 52)
		p->disc[p->d++] = k;
	draw_tile((s + 1) % 4, 0);
}

static void tick(void)
{
	if (G.state == 3) {
		if (++G.tc >= 15)
			deal();
		return;
	}
	if (G.state != 1)
		return;
	if (G.delay > 0) {
		G.delay--;
		return;
	}
	if (G.phase == WON) {
		to_score();
		return;
	}
	if ((G.phase == ACT && G.turn == 0) || (G.phase == CLAIM && G.opt0))
		return;	/* seat 0 decides */
	clear_actions();
	if (G.phase == ACT)
		ai_turn(G.turn);
	else
		resolve();
}

/* ---- seat 0 ---- */

static int choose(int code, int sub, int idx)
{
	Seat *p = &G.s[0];
	int k[34], kind;

	if (G.state != 1)
		return 0;
	if (G.pick0) {	/* choosing among several kongs */
		if (code == 3) {
			G.pick0 = 0;
			return 1;
		}
		if (code != 1 || sub != 1 || idx > p->n)
			return 0;
		kind = idx < p->n ? p->hand[idx] : p->has ? p->draw : -1;
		if (!member(kind, k, kongs(p, k)))
			return 0;
		G.pick0 = 0;
		clear_actions();
		do_kong(0, kind);
		return 1;
	}
	if (code > 3 || !(G.opt0 >> code & 1))
		return 0;
	G.opt0 = 0;
	if (code == 3) {
		G.delay = 0;
		return 1;
	}
	clear_actions();
	if (G.phase == CLAIM) {
		if (code == 2)
			win(0, G.cfrom, G.ctile);
		else
			claim(0, code);
	} else if (code == 2) {
		win(0, 0, p->draw);
	} else if (kongs(p, k) == 1) {
		do_kong(0, k[0]);
	} else {
		G.pick0 = 1;
	}
	return 1;
}

static int play(int pt, int grp)
{
	int k;

	if (G.state != 1 || G.phase != ACT || G.turn != 0 || G.pick0)
		return 0;
	if (grp < 0 || grp > 3 || pt < 1 || pt > (grp == 3 ? 7 : 9))
		return 0;
	k = grp == 3 ? 26 + pt : grp * 9 + pt - 1;
	if (k == G.wk || !cnt(&G.s[0], k))
		return 0;
	G.opt0 = 0;	/* a discard passes on any own-turn option */
	clear_actions();
	discard(0, k);
	return 1;
}

/* ---- packet ---- */

static void tile(jchar *b, int *o, int k)
{
	b[(*o)++] = k < 0 ? 0 : k < 27 ? k % 9 + 1 : k - 26;
	b[(*o)++] = k < 0 ? 0 : k < 27 ? k / 9 : 3;
}

/* One CardSlots group: size, marker, then 4 x [primary, code, secondary]. */
static void slot(jchar *b, int *o, int size, int marker, int k, int step, int msk)
{
	int j, t;

	b[(*o)++] = size;
	b[(*o)++] = marker;
	for (j = 0; j < 4; j++) {
		t = j < size ? k + j * step : -1;
		tile(b, o, t);
		b[(*o)++] = msk >> j & 1;
		tile(b, o, msk >> j & 1 ? G.wk : t);
	}
}

static int build(jchar *b)
{
	int i, j, k, o, r = G.state ? R : 136, c[34], w, cand[34], nc = 0, ng;

	memset(b, 0, 2000 * sizeof(jchar));
	b[0] = G.state;
	for (i = 0; i < 72; i++)
		b[1 + i] = r - 2 * i >= 2 ? 2 : r - 2 * i > 0 ? r - 2 * i : 0;
	b[73] = G.state == 1 && G.phase == ACT && G.turn == 0 && !G.pick0;
	if ((G.state == 1 || G.state == 2) && G.wk >= 0) {
		b[75] = 1;
		b[76] = G.wk < 27 ? G.wk / 9 : 3;
		b[77] = G.wk < 27 ? G.wk % 9 + 1 : G.wk - 26;
	}
	if (G.pick0)
		nc = kongs(&G.s[0], cand);
	o = 100;
	for (i = 0; i < 4; i++) {
		Seat *p = &G.s[i];

		b[o++] = p->n;
		for (j = 0; j < p->n; j++)
			tile(b, &o, p->hand[j]);
		b[o++] = p->has;
		tile(b, &o, p->has ? p->draw : -1);
		b[o++] = p->m;
		for (j = 0; j < p->m; j++)
			slot(b, &o, p->mt[j] > 2 ? 4 : 3, p->mt[j], p->mk[j], 0, 0);
		b[o++] = p->d;
		for (j = 0; j < p->d; j++)
			tile(b, &o, p->disc[j]);
		b[o++] = p->shown;
		tile(b, &o, p->shown ? p->shownTile : -1);
		b[o++] = p->action;
		o++;	/* ting: unused */
		b[o++] = i == 0 && G.pick0;
		o++;	/* chi pick: unused */
		for (j = 0; j <= p->n; j++) {
			k = j < p->n ? p->hand[j] : p->has ? p->draw : -1;
			b[o++] = i || (k >= 0 && k != G.wk && (!G.pick0 || member(k, cand, nc)));
		}
		b[o++] = p->hu;
		tile(b, &o, p->hu ? p->huTile : -1);
		ng = 0;
		if (p->hu) {
			w = tally(p, c, p->huTile);
			if (regular(c, w))
				ng = ndec;
		}
		b[o++] = ng;
		for (j = 0; j < ng; j++)
			slot(b, &o, dec[j][1] ? 3 : 2, dec[j][1], dec[j][0], dec[j][1] == 1, dec[j][2]);
		o++;	/* flowers: none */
		b[o++] = 1 + G.passes / 4 % 4;
		b[o++] = 1 + (i - G.dealer + 4) % 4;
		b[o++] = p->zimo;
		b[o++] = 0xFFFF;
		b[o++] = p->kongs;
	}
	for (i = 0; i < 4; i++)	/* buttons 0-3; 4-7 and 11-15 stay hidden */
		b[o + 2 * i] = b[o + 2 * i + 1] = G.state == 1 && (G.pick0 ? 8 : G.opt0) >> i & 1;
	b[o + 11] = G.state == 2;	/* button 5 (next hand): enabled; DrawScore shows it */
	o += 26;
	b[o++] = 135 - r > 0 ? 135 - r : 0;
	b[o++] = G.dice[0];
	b[o++] = G.dice[1];
	b[o++] = G.tc;
	b[o++] = G.winner < 0 ? 0xFFFF : G.winner;
	b[o++] = G.turn;
	b[o++] = G.isdraw;
	return o;
}

/* ---- save record: "HNMJ", version 1, payload length, then G as int32 little-endian ---- */

static void put32(unsigned char *b, unsigned v)
{
	b[0] = v;
	b[1] = v >> 8;
	b[2] = v >> 16;
	b[3] = v >> 24;
}

static unsigned get32(const unsigned char *b)
{
	return b[0] | b[1] << 8 | (unsigned)b[2] << 16 | (unsigned)b[3] << 24;
}

/* A record is valid if every index is in range and each kind is present exactly four times. */
static int valid(const Game *g)
{
	int c[35] = { 0 }, i, j, k;
	const Seat *p;

#define T(x) c[(unsigned)(x) < 34 ? (x) : 34]++
	if (g->state < 1 || g->state > 3 || g->phase < 0 || g->phase > 2 || g->wpos < 0 || g->wpos > g->wend
	    || g->wend > 136 || (unsigned)g->turn > 3 || (unsigned)g->cfrom > 3 || (unsigned)g->dealer > 3
	    || (unsigned)g->ctile > 33 || g->wk < -1 || g->wk > 33 || g->winner < -1 || g->winner > 3)
		return 0;
	for (i = g->wpos; i < g->wend; i++)
		T(g->wall[i]);
	for (i = 0; i < 4; i++) {
		p = &g->s[i];
		if ((unsigned)p->n > 13 || (unsigned)p->m > 4 || p->n + 3 * p->m > 13 || (unsigned)p->d > 52)
			return 0;
		for (j = 0; j < p->n; j++)
			T(p->hand[j]);
		if (p->has)
			T(p->draw);
		for (j = 0; j < p->m; j++) {
			if (p->mt[j] < 2 || p->mt[j] > 5)
				return 0;
			for (k = 0; k < (p->mt[j] > 2 ? 4 : 3); k++)
				T(p->mk[j]);
		}
		for (j = 0; j < p->d; j++)
			T(p->disc[j]);
		if (p->shown)
			T(p->shownTile);
		if (p->hu)
			T(p->huTile);
	}
#undef T
	for (k = 0; k < 34; k++)
		if (c[k] != 4)
			return 0;
	return 1;
}

static int readrec(const char *path, Game *g)
{
	unsigned char b[RECLEN + 1];
	int v[NI], i;
	size_t n;
	FILE *f = fopen(path, "rb");

	if (!f)
		return 0;
	n = fread(b, 1, sizeof b, f);
	fclose(f);
	if (n != RECLEN || memcmp(b, "HNMJ", 4) || get32(b + 4) != 1 || get32(b + 8) != sizeof(Game))
		return 0;
	for (i = 0; i < NI; i++)
		v[i] = (int)get32(b + 12 + 4 * i);
	memcpy(g, v, sizeof(Game));
	return valid(g);
}

/* The record lives in context.getFilesDir() of the calling GameEngine. */
static int savepath(JNIEnv *e, jobject o, char *path, int cap)
{
	jfieldID f;
	jmethodID m;
	jobject ctx, dir;
	jstring s;
	const char *u;
	int ok = 0;

	f = (*e)->GetFieldID(e, (*e)->GetObjectClass(e, o), "context", "Landroid/content/Context;");
	if (f && (ctx = (*e)->GetObjectField(e, o, f)) != NULL) {
		m = (*e)->GetMethodID(e, (*e)->GetObjectClass(e, ctx), "getFilesDir", "()Ljava/io/File;");
		dir = m ? (*e)->CallObjectMethod(e, ctx, m) : NULL;
		if (dir && !(*e)->ExceptionCheck(e)) {
			m = (*e)->GetMethodID(e, (*e)->GetObjectClass(e, dir), "getPath", "()Ljava/lang/String;");
			s = m ? (*e)->CallObjectMethod(e, dir, m) : NULL;
			if (s && !(*e)->ExceptionCheck(e) && (u = (*e)->GetStringUTFChars(e, s, NULL)) != NULL) {
				ok = snprintf(path, cap, "%s/hnmj.sav", u) < cap;
				(*e)->ReleaseStringUTFChars(e, s, u);
			}
		}
	}
	if ((*e)->ExceptionCheck(e))
		(*e)->ExceptionClear(e);
	return ok;
}

/* ---- natives ---- */

#define FN(name) JNIEXPORT jint JNICALL Java_com_melsalia_hnmj_GameEngine_##name
#define LOCK pthread_mutex_lock(&mu)
#define UNLOCK pthread_mutex_unlock(&mu)

FN(setrull)(JNIEnv *e, jobject o, jint i, jint j)
{
	LOCK;
	G.rdis = i != 0;
	G.rwild = j == 1;
	UNLOCK;
	return 1;
}

FN(newgame)(JNIEnv *e, jobject o, jcharArray pkg)
{
	int ids[10], rd, rw, i;

	LOCK;
	rd = G.rdis;
	rw = G.rwild;
	memcpy(ids, G.ids, sizeof ids);
	memset(&G, 0, sizeof G);
	G.rdis = rd;
	G.rwild = rw;
	memcpy(G.ids, ids, sizeof ids);
	G.rng = (int)(((unsigned)time(NULL) * 2654435761u ^ (unsigned)clock() ^ ++seedc * 40503u) | 1);
	for (i = 0; i < 4; i++)
		G.s[i].score = 10000;
	start_hand();
	UNLOCK;
	return 1;
}

FN(newplay)(JNIEnv *e, jobject o, jcharArray pkg)
{
	int r = 0;

	LOCK;
	if (G.state == 2) {
		if (G.winner >= 0 && G.winner != G.dealer) {
			G.dealer = (G.dealer + 1) % 4;
			G.passes++;
		}
		start_hand();
		r = 1;
	}
	UNLOCK;
	return r;
}

FN(ontimer)(JNIEnv *e, jobject o)
{
	static jchar a[2000], b[2000];
	int r;

	LOCK;
	build(a);
	tick();
	build(b);
	r = memcmp(a, b, sizeof a) != 0;
	UNLOCK;
	return r;
}

FN(ontimer1)(JNIEnv *e, jobject o)
{
	return 0;
}

static int readchars(JNIEnv *e, jcharArray a, jchar *c)
{
	int n = (*e)->GetArrayLength(e, a);

	memset(c, 0, 10 * sizeof(jchar));
	(*e)->GetCharArrayRegion(e, a, 0, n < 10 ? n : 10, c);
	return n;
}

FN(chooseaction)(JNIEnv *e, jobject o, jcharArray a)
{
	jchar c[10];
	int r;

	readchars(e, a, c);
	LOCK;
	r = choose(c[0], c[1], c[2]);
	UNLOCK;
	return r;
}

FN(playmj)(JNIEnv *e, jobject o, jcharArray a)
{
	jchar c[10];
	int r;

	readchars(e, a, c);
	LOCK;
	r = play(c[0], c[1]);
	UNLOCK;
	return r;
}

FN(haverec)(JNIEnv *e, jobject o)
{
	char path[1024];
	Game t;
	int r;

	if (!savepath(e, o, path, sizeof path))
		return 0;
	LOCK;
	r = readrec(path, &t);
	UNLOCK;
	return r;
}

FN(getgameinfo)(JNIEnv *e, jobject o, jcharArray a)
{
	jchar b[2000];
	int n, len;

	LOCK;
	n = build(b);
	UNLOCK;
	len = (*e)->GetArrayLength(e, a);
	(*e)->SetCharArrayRegion(e, a, 0, len < 2000 ? len : 2000, b);
	return n;
}

FN(getgamepalyerscore)(JNIEnv *e, jobject o, jintArray a)
{
	jint s[17];
	int i, len;

	LOCK;
	for (i = 0; i < 4; i++) {
		s[4 * i] = G.s[i].cur;
		s[4 * i + 1] = G.s[i].fan;
		s[4 * i + 2] = G.s[i].score;
		s[4 * i + 3] = G.s[i].hupts;
	}
	s[16] = G.winner;
	UNLOCK;
	len = (*e)->GetArrayLength(e, a);
	(*e)->SetIntArrayRegion(e, a, 0, len < 17 ? len : 17, s);
	return 1;
}

/* Hands one char per seat to the caller's array, as many as fit. */
static jint four(JNIEnv *e, jcharArray a, const jchar *c)
{
	int len = (*e)->GetArrayLength(e, a);

	(*e)->SetCharArrayRegion(e, a, 0, len < 4 ? len : 4, c);
	return 1;
}

FN(getplayeraction)(JNIEnv *e, jobject o, jcharArray a)
{
	jchar c[4];
	int i;

	LOCK;
	for (i = 0; i < 4; i++)
		c[i] = G.s[i].action;
	UNLOCK;
	return four(e, a, c);
}

FN(getplayerid)(JNIEnv *e, jobject o, jcharArray a)
{
	jchar c[4];
	int i;

	LOCK;
	for (i = 0; i < 4; i++)
		c[i] = G.ids[i];
	UNLOCK;
	return four(e, a, c);
}

FN(savegame)(JNIEnv *e, jobject o, jcharArray a)
{
	char path[1024], tmp[1040];
	unsigned char b[RECLEN];
	jchar c[10];
	int v[NI], i, ok;
	FILE *f;

	readchars(e, a, c);
	if (!savepath(e, o, path, sizeof path))
		return 0;
	LOCK;
	ok = G.state != 0;
	for (i = 0; i < 10; i++)
		G.ids[i] = c[i];
	memcpy(b, "HNMJ", 4);
	put32(b + 4, 1);
	put32(b + 8, sizeof(Game));
	memcpy(v, &G, sizeof G);
	UNLOCK;
	for (i = 0; i < NI; i++)
		put32(b + 12 + 4 * i, (unsigned)v[i]);
	if (!ok || snprintf(tmp, sizeof tmp, "%s.tmp", path) >= (int)sizeof tmp || !(f = fopen(tmp, "wb")))
		return 0;
	ok = fwrite(b, 1, sizeof b, f) == sizeof b;
	if (fclose(f) || !ok || rename(tmp, path)) {
		remove(tmp);
		return 0;
	}
	return 1;
}

FN(loadgame)(JNIEnv *e, jobject o)
{
	char path[1024];
	Game t;
	int r;

	if (!savepath(e, o, path, sizeof path))
		return 0;
	LOCK;
	r = readrec(path, &t);
	if (r)
		G = t;
	UNLOCK;
	return r;
}

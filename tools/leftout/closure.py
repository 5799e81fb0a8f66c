# Lists the files of src/main/java that the given classes reach (imports, same-package names, top-level
# Kotlin functions, data-binding mappers), into target/closure.txt. Used by tools/leftout/regen.sh.
import os,re,sys,collections
root='src/main/java'
cls={}  # fqn -> file
pkgfiles=collections.defaultdict(list)
for d,_,fs in os.walk(root):
    for f in fs:
        if not f.endswith(('.java','.kt')): continue
        p=os.path.join(d,f); rel=os.path.relpath(p,root)
        fq=re.sub(r'(\.\d+)?\.(java|kt)$','',rel).replace('/','.')
        cls.setdefault(fq,[]).append(rel)
        pkgfiles[fq.rsplit('.',1)[0]].append(fq)
# top-level Kotlin functions and properties: pkg.name -> file
for d,_,fs in os.walk(root):
    for f in fs:
        if not f.endswith('.kt'): continue
        pth=os.path.join(d,f); rel=os.path.relpath(pth,root)
        t=open(pth,encoding='utf-8',errors='replace').read()
        m=re.search(r'^package\s+([\w.]+)',t,re.M)
        if not m: continue
        for n in re.findall(r'^(?:inline |private |internal |public |suspend )*(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)',t,re.M):
            fq=m.group(1)+'.'+n
            if fq not in cls: cls[fq]=[rel]
simple=collections.defaultdict(set)
for fq in cls: simple[fq.rsplit('.',1)[0]].add(fq.rsplit('.',1)[1])
src={}
def deps(rel):
    t=open(os.path.join(root,rel),encoding='utf-8',errors='replace').read()
    pkg=re.sub(r'/[^/]+$','',rel).replace('/','.')
    out=set()
    for m in re.finditer(r'^import\s+(?:static\s+)?([\w.]+)',t,re.M):
        n=m.group(1)
        parts=n.split('.')
        for i in range(len(parts),0,-1):
            c='.'.join(parts[:i])
            if c in cls: out.add(c); break
        if n.endswith('.*') or parts[-1]=='*':
            pass
    # fully qualified references in the code (data-binding mappers only)
    for m in re.finditer(r'\b((?:com|unnamed|androidx\.databinding)(?:\.\w+)+\.DataBinderMapperImpl)\b',re.sub(r'"[^"\n]*"','""',t)):
        parts=m.group(1).split('.')
        for i in range(len(parts),1,-1):
            c='.'.join(parts[:i])
            if c in cls: out.add(c); break
    words=set(re.findall(r'\b[A-Za-z]\w*',t))
    for w in words & simple.get(pkg,set()):
        out.add(pkg+'.'+w)
    return out
# a root ending in .** stands for every class under that package; files in never.txt stay out
start=[]
for a in sys.argv[1:]:
    if a.endswith('.**'): start+=[c for c in cls if c.startswith(a[:-2])]
    else: start.append(a)
never=set(l.strip() for l in open('tools/leftout/never.txt') if l.strip() and not l.startswith('#'))
cls={c:[r for r in rs if r not in never] for c,rs in cls.items()}
seen=set(); todo=list(start)
while todo:
    c=todo.pop()
    if c in seen or c not in cls: continue
    seen.add(c)
    for rel in cls[c]:
        for d in deps(rel):
            if d not in seen: todo.append(d)
files=sorted(r for c in seen for r in cls[c])
print(len(seen), 'classes', len(files),'files', sum(os.path.getsize(os.path.join(root,f)) for f in files),'bytes')
open(os.environ.get('CLOSURE_OUT','target/closure.txt'),'w').write('\n'.join(files))

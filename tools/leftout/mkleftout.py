# Writes left-out.txt: every file of src/main/java not in the given list, folders folded. Used by regen.sh.
import os,sys
root='src/main/java'
keep=set(open(sys.argv[1]).read().split())
allf=[]
for d,_,fs in os.walk(root):
    for f in fs: allf.append(os.path.relpath(os.path.join(d,f),root))
# a directory is wholly out if no kept file is under it
def has_keep(dirpath):
    pre=dirpath+'/'
    return any(k.startswith(pre) for k in keep)
out=[]
def walk(rel):
    full=os.path.join(root,rel) if rel else root
    for e in sorted(os.listdir(full)):
        r=os.path.join(rel,e) if rel else e
        if os.path.isdir(os.path.join(root,r)):
            if has_keep(r): walk(r)
            else: out.append(r+'/')
        else:
            if r not in keep: out.append(r)
walk('')
hdr="# Files under src/main/java that the build leaves out (tools/prepare.sh); a line ending in / leaves out a folder.\n# The README's last section says why, by part.\n"
open(sys.argv[2],'w').write(hdr+'\n'.join(out)+'\n')
print(len(out))
